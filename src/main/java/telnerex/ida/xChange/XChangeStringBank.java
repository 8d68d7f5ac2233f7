/*
 * Enum of texts for the Exchange restore, recovery, retrieve and client screens. Each constant
 * carries its default wording in @Text. getI18n looks it up in the bundle rb, loaded once through
 * _END_, and keeps the result in the constant's i18n field. Code refers to the constants, so a
 * text can change without touching callers, but renaming a constant breaks them.
 */
package telnerex.ida.xChange;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum XChangeStringBank implements I18nAware {

	/**
	 * Same wording as When_message_exists apart from the colon. They are separate constants, so
	 * changing one leaves the other alone.
	 */
	@Text(text = "When message exists:")
	When_message_exists_7,

	@Text(text = "Skip")
	Skip,

	@Text(text = "Append")
	Append,

	@Text(text = "When message exists")
	When_message_exists,

	@Text(text = "When Document exists")
	When_Document_exists,

	@Text(text = "Restoring selected items")
	Restoring_selected_items,

	/**
	 * getI18n leaves {0} in place, so the caller must supply the folder name.
	 */
	@Text(text = "The selected items will be restored to the {0} folder.")
	ida_xChange_mailbox_restore_XmailboxRestoreOptionDialog_key5,

	@Text(text = "Source Path(s):")
	Source_Path3s47_,

	@Text(text = "Filter Path(s):")
	Filter_Path3s47_,

	@Text(text = "Selected Paths/Filters")
	Selected_Paths26Filters,

	@Text(text = "Retrieve Options for All Selected Items")
	Retrieve_Options_for_All_Selected_Items,

	@Text(text = "Recovery Options for All Selected Items")
	Recovery_Options_for_All_Selected_Items,

	@Text(text = "To Mailbox")
	To_Mailbox,

	@Text(text = "To PST File")
	To_PST_File,

	/**
	 * These singular destination texts end in a full stop, while the plural forms further down do
	 * not. Pick the constant whose punctuation the screen needs.
	 */
	@Text(text = "Restore to Same Path.")
	Restore_to_Same_Path6,

	@Text(text = "Restore to Different Path.")
	Restore_to_Different_Path6,

	/**
	 * Recover, Retrieve and Restore each have their own set of destination texts; use the set that
	 * matches the operation.
	 */
	@Text(text = "Recover to Original Client.")
	Recover_to_Original_Client6,

	@Text(text = "Recover to Different Client.")
	Recover_to_Different_Client6,

	@Text(text = "Recover to Different Path.")
	Recover_to_Different_Path6,

	@Text(text = "Recover to Same Path.")
	Recover_to_Same_Path6,

	@Text(text = "Retrieve to Original Client.")
	Retrieve_to_Original_Client6,

	@Text(text = "Retrieve to Different Client.")
	Retrieve_to_Different_Client6,

	@Text(text = "Retrieve to Different Folder.")
	Retrieve_to_Different_Folder6,

	@Text(text = "Retrieve to Default Destination Folder.")
	Retrieve_to_Default_Destination_Folder6,

	@Text(text = "Target Mailbox")
	Target_Mailbox,

	@Text(text = "Local Drive")
	Local_Drive,

	/**
	 * Plural, unpunctuated forms of the same-path texts above.
	 */
	@Text(text = "Recover to Same Paths")
	Recover_to_Same_Paths,

	@Text(text = "Restore to Same Paths")
	Restore_to_Same_Paths,

	@Text(text = "Impersonate User")
	Impersonate_User,

	@Text(text = "No mailboxes were found on the destination client.")
	ida_xChange_mailbox_restore_XmbRestoreOptionPanel_key12,

	@Text(text = "Please enter valid destination path.")
	Please_enter_valid_destination_path6,

	@Text(text = "Retrieve Progress")
	Retrieve_Progress,

	@Text(text = "Recovery Progress")
	Recovery_Progress,

	@Text(text = "Searching for files to retrieve...")
	Searching_for_files_to_retrieve666,

	@Text(text = "Searching for files to recover...")
	Searching_for_files_to_recover666,

	/**
	 * Three separate PST messages, for network path, file path and file. Each is its own constant,
	 * so each can be changed alone.
	 */
	@Text(text = "Please enter valid network path for pst file")
	Please_enter_valid_network_path_for_pst_file,

	@Text(text = "Please enter valid pst file path")
	Please_enter_valid_pst_file_path,

	@Text(text = "Please enter valid PST file")
	Please_enter_valid_PST_file,

	@Text(text = "Search results cannot be restored to the same path.")
	ida_xChange_mailbox_restore_XmbRestoreOptionPanel_key34,

	@Text(text = "Please select target mailbox.")
	Please_select_target_mailbox6,

	/**
	 * getI18n leaves {0} unfilled, so the caller must substitute the value.
	 */
	@Text(text = "Browsing for destination folder on {0}")
	Browsing_for_destination_folder_on_10012,

	@Text(text = "Browse for PST Path")
	Browse_for_PST_Path,

	@Text(text = "Restore to Path:")
	Restore_to_Path7,

	@Text(text = "No destination machines to restore to.")
	No_destination_machines_to_restore_to6,

	@Text(text = "Job Details:")
	Job_Details7,

	@Text(text = "Select a Client")
	Select_a_Client,

	@Text(text = "Only valid for VSS Restores")
	Only_valid_for_VSS_Restores,

	@Text(text = "Source DB")
	Source_DB,

	@Text(text = "Destination DB")
	Destination_DB,

	@Text(text = "Out of Place Location")
	Out_of_Place_Location,

	@Text(text = "Restore to Non-Exchange Location")
	Restore_to_Non15Exchange_Location,

	@Text(text = "Out of place restore options")
	Out_of_place_restore_options,

	@Text(text = "Automatic Dismount")
	Automatic_Dismount,

	/**
	 * As above, the caller must substitute {0}.
	 */
	@Text(text = "Options for {0}")
	Options_for_10012,

	@Text(text = "Restore the logs up to the selected time.")
	dialog_RestoreLogsDialog_key7,

	@Text(text = "Restore Log for Exchange Database")
	Restore_Log_for_Exchange_Database,

	@Text(text = "To Time")
	To_Time,

	@Text(text = "Are you sure you want to restore the logs?")
	dialog_RestoreLogsDialog_key5,

	@Text(text = "Recover All Matching...")
	RECOVER_ALL_MATCHING_DOTS,

	@Text(text = "Discover PSTs")
	Discover_PSTs,

	/**
	 * ExchangeOnePassBackupSetNode decides a backup set's kind by looking for journal or content
	 * in its lower-cased toString. These texts play no part in that choice.
	 */
	@Text(text = "Exchange OnePass Client")
	Exchange_OnePass_Client,

	@Text(text = "User Mailbox")
	User_Mailbox,

	@Text(text = "Journal Mailbox")
	Journal_Mailbox,

	@Text(text = "ContentStore Mailbox")
	ContentStore_Mailbox,

	@Text(text = "DAG")
	DAG,

	@Text(text = "OnePass")
	OnePass,

	/**
	 * The lower-case wording is as written; getI18n returns the bundle's text with no case change.
	 */
	@Text(text = "create user mailbox client")
	create_user_mailbox_client,

	@Text(text = "create journal mailbox client")
	create_journal_mailbox_client,

	@Text(text = "create contentstore mailbox client")
	create_contentstore_mailbox_client,

	@Text(text = "Exchange Compliance Archiver")
	Exchange_Compliance_Archiver,

	@Text(text = "Exchange Database")
	Exchange_Database,

	@Text(text = "Exchange Mailbox Classic")
	Exchange_Mailbox_Classic,

	@Text(text = "Exchange Public Folder")
	Exchange_Public_Folder,

	@Text(text = "Exchange PF Archiver")
	Exchange_PF_Archiver,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "No loss restore")
	No_loss_restore,

	@Text(text = "Mount database after restore")
	Mount_database_after_restore,

	@Text(text = "Exchange Database Restore Options")
	Exchange_Database_Restore_Options,

	@Text(text = "Create recovery point")
	Create_recovery_point,

	@Text(text = "Page size")
	Page_size,

	@Text(text = "Recovery point expires after days")
	Recovery_point_expires_after_days,

	@Text(text = "Export to a file on the CommServe")
	Export_to_a_file_on_the_CommServe,

	@Text(text = "Please enter the export path")
	Please_enter_the_export_path,

	@Text(text = "Erase All Migrated Data")
	Erase_All_Migrated_Data,

	/**
	 * Not localised. It is the constant handed to CVResourceBundle.getBundle to load rb, so
	 * removing it breaks the bundle field.
	 */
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
		// The first call fetches and caches the text, and later calls reuse it. A null result is
		// fetched again next time.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
