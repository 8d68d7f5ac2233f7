/*
 * Enum of texts for the Unix recovery option pages. Each constant carries its default wording in
 * @Text. getI18n returns the localised form from the shared bundle rb, cached per constant after
 * the first non-null lookup.
 */
package telnerex.ida.unixfs;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum UnixfsStringBank implements I18nAware {

	@Text(text = "Recovery Options:")
	Recovery_Options7,

	@Text(text = "Select Recovery Options")
	Select_Recovery_Options,

	@Text(text = "Restore data from the backup that occurred before this date")
	ida_unixfs_recwizard_EnterRecoverOptionsPage_key2,

	@Text(text = "Restore data from the latest backup")
	Restore_data_from_the_latest_backup,

	@Text(text = "Do not restore data other than on the root volume group")
	ida_unixfs_recwizard_EnterRecoverOptionsPage_key4,

	@Text(text = "Automatic client reboot")
	Automatic_client_reboot,

	@Text(text = "Preserve existing volume groups")
	Preserve_existing_volume_groups,

	/**
	 * The _END_ constant below is the one used to load rb and has no localised text.
	 */
	@Text(text = "Recover all volume groups")
	Recover_all_volume_groups,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(localise = false)
	_END_;

	/** Implementation detail. */
	@Text(localise = false)
	static ResourceBundle rb = CVResourceBundle.getBundle(_END_);

	/** Cached I18n text. */
	@Text(localise = false)
	String i18n = null;

	/** @return The localised text corresponding to this instance. */
	@Override
	public String getI18n() {
		// A null lookup result is retried on the next call.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
