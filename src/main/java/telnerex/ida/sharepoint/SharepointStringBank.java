/*
 * Localised strings for the SharePoint restore dialogs. Each constant carries its English default
 * in @Text, and getI18n looks up its translated text in a resource bundle on first use.
 */
package telnerex.ida.sharepoint;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum SharepointStringBank implements I18nAware {

	/**
	 * {0} is a placeholder for a value that the caller fills in.
	 */
	@Text(text = "SharePoint Restore Options for {0}")
	SharePoint_Restore_Options_for_10012,

	@Text(text = "Restore from Latest Backup Data")
	Restore_from_Latest_Backup_Data,

	@Text(text = "Specify the Time for Backup Data")
	Specify_the_Time_for_Backup_Data,

	@Text(text = "No destination machines to restore to.")
	No_destination_machines_to_restore_to6,

	@Text(text = "Restore to a Different Client:")
	Restore_to_a_Different_Client7,

	@Text(text = "There is no data to restore.")
	dialog_SharePointRestoreOptionDialog_key8,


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
		// The first call fetches the text through EnumUtil from the shared bundle, which is loaded
		// by way of _END_. Later calls return the cached string.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
