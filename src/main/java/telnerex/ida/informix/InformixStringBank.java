/*
 * Localised texts of the Informix screens: each constant carries its default English text in
 * @Text, and getI18n returns the text from the resource bundle. The bundle is loaded once for the
 * enum by passing _END_ to CVResourceBundle.getBundle, and each constant caches its own text.
 * _END_, rb and i18n are marked localise = false, unlike the text constants.
 */
package telnerex.ida.informix;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum InformixStringBank implements I18nAware {

	@Text(text = "Check READ ONLY")
	Check_READ_ONLY,

	@Text(text = "From the Latest Backup")
	From_the_Latest_Backup,

	@Text(text = "Up To Logical Log")
	Up_To_Logical_Log,

	@Text(text = "Informix Advanced Restore Options for Client:")
	Informix_Advanced_Restore_Options_for_Client7,

	@Text(text = "Whole System Restore (Parallel)")
	Whole_System_Restore_3Parallel4,

	@Text(text = "Whole System Restore (Serial)")
	Whole_System_Restore_3Serial4,

	@Text(text = "Whole System Physical Restore")
	Whole_System_Physical_Restore,

	@Text(text = "Whole System Logical Restore")
	Whole_System_Logical_Restore,

	@Text(text = "Partial Warm Restore")
	Partial_Warm_Restore,

	@Text(text = "Critical Dbspace cold Restore")
	Critical_Dbspace_cold_Restore,

	@Text(text = "Entire Instance Restore")
	Entire_Instance_Restore,

	@Text(text = "Partial Restore")
	Partial_Restore,

	@Text(text = "Restore Emergency Boot File (ixbar)")
	Restore_Emergency_Boot_File_3ixbar4,

	@Text(text = "Restore ONCONFIG File")
	Restore_ONCONFIG_File,

	@Text(text = "Physical")
	Physical,

	@Text(text = "Logical")
	Logical,

	@Text(text = "Number of restore streams:")
	Number_of_restore_streams7,

	@Text(text = "Informix Restore Options for Client:")
	Informix_Restore_Options_for_Client7,

	@Text(text = "Restore Mode:")
	Restore_Mode7,

	@Text(text = "The latest Database View:")
	The_latest_Database_View7,

	@Text(text = "The Database View as of:")
	The_Database_View_as_of7,

	@Text(text = "The restore options are not valid. Please check them.")
	informix_InformixBaseRstDialog_key22,

	@Text(text = "Only part of the data is selected. Do you want to keep the partial selection?")
	informix_InformixRstDialog_key9,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "The server is online It will be taken offline for the restore Continue")
	The_server_is_online_It_will_be_taken_offline_for_the_restore_Continue,

	/**
	 * InfStatus shows this both for a restore when the state is empty or unknown and for a backup
	 * when the server is neither on-line nor quiescent.
	 */
	@Text(text = "The state of the server is unknown Continue")
	The_state_of_the_server_is_unknown_Continue,

	/**
	 * Label of the checkbox in InfConfigPanel that stands for the whole instance.
	 */
	@Text(text = "Entire Instance")
	Entire_Instance,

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
		// The first call looks this constant up in rb through EnumUtil and keeps the result, so
		// later calls return the cached string with no bundle lookup.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
