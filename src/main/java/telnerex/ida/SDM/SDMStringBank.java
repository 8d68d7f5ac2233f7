/*
 * Localised strings for the serverless data mover screens. Each constant's @Text holds its default
 * English text, and getI18n looks the constant up in the resource bundle opened from _END_, then
 * caches the result on that constant.
 */
package telnerex.ida.SDM;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum SDMStringBank implements I18nAware {

	@Text(text = "Changing the client clears the options you have set. Do you want to continue?")
	components_ServerlessRestoreOptionPanel_key3,

	@Text(text = "Restore Paths & Destinations")
	Restore_Paths_14_Destinations,

	@Text(text = "Some destination paths are used more than once.")
	Some_destination_paths_are_used_more_than_once6,

	@Text(text = "Restore as")
	Restore_as,

	@Text(text = "Physical volume")
	Physical_volume,

	@Text(text = "VMDK files")
	VMDK_files,

	@Text(text = "Virtual Hard Disk file")
	Virtual_Hard_Disk_file,

	@Text(text = "The restore will overwrite the data at the destination. ")
	dialog_ServerlessRestoreOptionDialog_key3,

	@Text(text = "Are you sure that you want to continue?")
	Are_you_sure_that_you_want_to_continue9,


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
		// Caching means the bundle is read at most once per constant while results are non-null; a
		// null lookup result is retried on every call.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
