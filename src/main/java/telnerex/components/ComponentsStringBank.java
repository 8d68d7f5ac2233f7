/*
 * Lists the user-facing texts of the console components as enum constants, each carrying its
 * English text in a @Text annotation. getI18n gets a constant's localised text from the shared
 * bundle rb, which is obtained with the _END_ constant. It stores that text in the constant's own
 * i18n field, so each constant is looked up at most once after a non-null result. Entries marked
 * localise = false are _END_ and the two fields, and they are not texts of their own. Texts with
 * {0} or {1} are completed with values by the code that shows them.
 */
package telnerex.components;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum ComponentsStringBank implements I18nAware {

	@Text(text = "Use Snap To Tape Proxy")
	Use_Snap_To_Tape_Proxy,

	@Text(text = "Skip recovery logs")
	Skip_recovery_logs,

	@Text(text = "Proxy")
	Proxy,

	@Text(text = "Please select a snap engine")
	Please_select_a_snap_engine,

	@Text(text = "Archiving and IntelliSnap cannot both be enabled.")
	enable_archiving_and_intellisnap,

	@Text(text = "Please select a valid snap engine")
	Please_select_a_valid_snap_engine,

	@Text(text = "Note: the true up runs as an incremental job.")
	True_Up_Incremental_Job_Note,

	@Text(text = "Non Magnetic")
	Non_Magnetic,

	@Text(text = "Use Proxy")
	Use_Proxy,

	@Text(text = "Default FBR MA")
	Default_FBR_MA,

	@Text(text = "Reconfigure")
	ReConfigure,

	@Text(text = "The input string is incorrect. Please retype.")
	The_input_string_is_incorrect6__Please_retype6,

	@Text(text = "IntelliSnap cannot be enabled: the CommCell has no snap backup license.")
	Error_IntelliSnap_SnapBackupLicense,

	@Text(text = "IntelliSnap is not supported for the vendor of this NAS client.")
	Error_IntelliSnap_Vendor,

	@Text(text = "Only applicable to network path")
	Only_applicable_to_network_path,

	@Text(text = "Enter User Name and Password")
	Enter_User_Name_and_Password,

	@Text(text = "Require passkey for restores")
	Require_passkey_for_restores,

	@Text(text = "Set Passkey")
	Set_Passkey,

	@Text(text = "Passkey")
	Passkey,

	@Text(text = "Edit Passkey")
	Edit_Passkey,

	@Text(text = "Associations")
	Associations,

	@Text(text = "Preview the change before skipping the check of the old password.")
	Warn_while_skipping_password_check,

	@Text(text = "The change has not been previewed. Preview it first?")
	Preview_Change,

	@Text(text = "No credentials would change.")
	NO_Preview_Change,

	/**
	 * The text is close to Passwords_Do_Not_Match further down, but the two are separate constants
	 * with separate entries, so changing one leaves the other as it is.
	 */
	@Text(text = "Passwords do not match.")
	Passwords_does_not_match6,

	@Text(text = "You need to enter a user name.")
	You_need_to_enter_username6,

	@Text(text = "You need to enter a password.")
	You_need_to_enter_password6,

	@Text(text = "Use Global Settings")
	Use_Global_Settings,

	@Text(text = "User Name & Password")
	User_Name26Password,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Start in Suspended State")
	Start_Job_Suspended,

	@Text(text = "The path is not valid.")
	Invalid_Path,

	/**
	 * The backslash is doubled only in the Java literal, so the user reads "(such as C:\)".
	 */
	@Text(text = "The path must start with a drive letter (such as C:\\).")
	Drive_Letter_Required,

	@Text(text = "Years")
	Years,

	@Text(text = "Months")
	Months,

	@Text(text = "Days")
	Days,

	@Text(text = "Redirect")
	Tab_Redirect,

	@Text(text = "Duplicate DB Options")
	Tab_Duplicate_DB_Options,

	@Text(text = "Vault Tracking Options")
	Tab_Vault_Tracking_Options,

	@Text(text = "Hitachi Snap Scripts")
	Tab_Hitachi_Snap_Scripts,

	@Text(text = "Snap Scripts")
	Tab_Generic_Snap_Scripts,

	@Text(text = "Pre/Post")
	Tab_Pre_Post,

	@Text(text = "Data Path")
	Tab_Data_Path,

	@Text(text = "Paths/Filters")
	Tab_Paths_Filters,

	@Text(text = "Map")
	Tab_Map,

	@Text(text = "NAS Options")
	Tab_NAS_Options,

	@Text(text = "Windows Filters")
	Tab_Windows_Filters,

	@Text(text = "Unix Filters")
	Tab_Unix_Filters,

	@Text(text = "NetWare Filters")
	Tab_NetWare_Filters,

	@Text(text = "Exchange Mailbox Filters")
	Tab_Exchange_Mailbox_Filters,

	@Text(text = "Exchange Data Archiver Filters")
	Tab_Exchange_Data_Archiver_Filters,

	@Text(text = "NAS Agent Filters")
	Tab_NAS_Agent_Filters,

	@Text(text = "OpenVMS Filters")
	Tab_OpenVMS_Filters,

	@Text(text = "IBM i Filters")
	Tab_IBMi_Filters,

	@Text(text = "Magnetic")
	Magnetic,

	@Text(text = "CommCell Browser")
	CommCell_Browser,

	@Text(text = "Message")
	Message,

	@Text(text = "Close")
	Close,

	@Text(text = "Rename Files")
	Rename_Files,

	@Text(text = "Extension to add to the restored files' names:")
	Rename_Extension,

	@Text(text = "Pass-phrase:")
	Pass_Phrase,

	@Text(text = "Confirm pass-phrase:")
	Confirm_Pass_Phrase,

	@Text(text = "The pass-phrases do not match.")
	Pass_Phrases_Do_Not_Match,

	@Text(text = "Enter the pass-phrase of the encrypted data")
	Enter_Pass_Phrase,

	/**
	 * {0} receives the default priority, so a value of 166 reads "Use default priority (166)".
	 */
	@Text(text = "Use default priority ({0})")
	Use_Default_Priority,

	@Text(text = "Change priority to:")
	Change_Priority_To,

	/**
	 * The bounds 1 and 999 are written into the text itself, so it has to change by hand if the
	 * accepted priority range ever changes.
	 */
	@Text(text = "(1 is the highest, 999 the lowest)")
	Priority_Range,

	/**
	 * {0} names what will be erased, and it appears in the middle of the question.
	 */
	@Text(text = "The data of {0} will be erased from the media and can no longer be restored. Continue?")
	Confirm_Erase_Data,

	@Text(text = "User name:")
	User_Name,

	@Text(text = "Password:")
	Password_Label,

	@Text(text = "Confirm password:")
	Confirm_Password,

	@Text(text = "New passkey:")
	New_Passkey,

	/**
	 * This is the same word as Passkey but with a trailing colon, and it is a separate entry that
	 * can be translated on its own.
	 */
	@Text(text = "Passkey:")
	Passkey_Label,

	@Text(text = "Confirm passkey:")
	Confirm_Passkey,

	@Text(text = "The passkeys do not match.")
	Passkeys_Do_Not_Match,

	@Text(text = "Please enter the passkey.")
	Enter_Passkey,

	@Text(text = "Please enter the user name.")
	Enter_User_Name,

	@Text(text = "Please enter the password.")
	Enter_Password,

	@Text(text = "The passwords do not match.")
	Passwords_Do_Not_Match,

	@Text(text = "Use Local System Account")
	Use_Local_System_Account,

	@Text(text = "Impersonate User")
	Impersonate_User,

	@Text(text = "Please enter the user name and password of the account to impersonate.")
	Enter_Impersonation_User,

	@Text(text = "Please wait")
	Please_Wait,

	@Text(text = "Cancel")
	Cancel,

	/**
	 * {0} receives the name of the file that could not be read.
	 */
	@Text(text = "The file {0} could not be read.")
	File_Not_Read,

	@Text(text = "Refresh")
	Refresh,

	@Text(text = "Find:")
	Find_Label,

	@Text(text = "Find Next")
	Find_Next,

	/**
	 * The escaped quotes appear in the text, so a search for abc reads: "abc" was not found.
	 */
	@Text(text = "\"{0}\" was not found.")
	Text_Not_Found,

	@Text(text = "Latest")
	Latest_Time,

	@Text(text = "Point in time:")
	Point_In_Time,

	@Text(text = "If the snapshot fails")
	On_Snap_Failure,

	@Text(text = "Continue the backup without a snapshot")
	Snap_Failure_Continue,

	@Text(text = "Fail the job")
	Snap_Failure_Fail_Job,

	@Text(text = "Account Credentials")
	Account_Credentials,

	@Text(text = "Internet Settings")
	Internet_Settings,

	@Text(text = "Replication Settings")
	Replication_Settings,

	@Text(text = "Number of replication streams:")
	Replication_Streams,

	/**
	 * The unit (minutes) is part of the label, so a value entered next to it is read in minutes.
	 */
	@Text(text = "Retry failed replication after (minutes):")
	Replication_Retry_Minutes,

	@Text(text = "Raise an alert when replication fails")
	Replication_Alert_On_Failure,

	/**
	 * {0} carries the reason the save failed, after the colon.
	 */
	@Text(text = "The settings could not be saved: {0}")
	Settings_Not_Saved,

	/**
	 * {0} is the lower bound and {1} the upper bound, so 1 and 999 read "Enter a whole number from
	 * 1 to 999."
	 */
	@Text(text = "Enter a whole number from {0} to {1}.")
	Number_Out_Of_Range,

	/**
	 * This is Default_FBR_MA with "for Unix" and a colon added, and it is kept as a separate
	 * entry.
	 */
	@Text(text = "Default FBR MA for Unix:")
	Default_FBR_MA_Label,

	/**
	 * The angle brackets are part of the shown text.
	 */
	@Text(text = "<None>")
	None_Item,

	@Text(text = "System State Components")
	System_State_Components,

	/**
	 * {0} receives the component's number or name, giving for example "Component 3".
	 */
	@Text(text = "Component {0}")
	Component_N,

	@Text(text = "Registry")
	Component_Registry,

	@Text(text = "COM+ Class Registration Database")
	Component_ComPlus,

	@Text(text = "Boot Files")
	Component_Boot_Files,

	@Text(text = "Active Directory")
	Component_Active_Directory,

	@Text(text = "SYSVOL")
	Component_Sysvol,

	@Text(text = "Certificate Services")
	Component_Certificate_Services,

	@Text(text = "Cluster Database")
	Component_Cluster_Database,

	@Text(text = "IIS Metabase")
	Component_IIS_Metabase,

	@Text(text = "WMI Repository")
	Component_WMI,

	@Text(text = "Performance Counters")
	Component_Performance_Counters,

	@Text(text = "System Protected Files")
	Component_System_Protected_Files,

	@Text(text = "The backup holds no system databases to restore.")
	No_System_Databases,

	@Text(text = "Select at least one system database to restore.")
	Select_A_System_Database,

	@Text(text = "This restore can't be scheduled from here; use the new scheduler.")
	Restore_Schedule_Not_Supported,

	@Text(text = "Recovery point objective (minutes):")
	RPO_Minutes,

	@Text(text = "Recovery time objective (minutes):")
	RTO_Minutes,

	@Text(text = "Number of copies required for the SLA:")
	SLA_Copy_Redundancy,

	/**
	 * The count is in days, as the label itself states.
	 */
	@Text(text = "A copy counts as fallen behind after (days):")
	SLA_Copy_Fallen_Behind_Days,

	@Text(text = "Enable backup")
	Enable_Backup,

	@Text(text = "Enable backup again at:")
	Enable_Backup_After,

	@Text(text = "CommCell entities")
	Entity_Label,

	@Text(text = "Operations")
	Operations_Label,

	@Text(text = "Select an entity and one of its operations.")
	Select_Node_And_Operation,

	@Text(text = "Location:")
	Location_Label,

	@Text(text = "Browse...")
	Browse_Button,

	@Text(text = "Account...")
	Change_Account,

	@Text(text = "Cache status:")
	Cache_Status,

	@Text(text = "Package status:")
	Cache_Package_Status,

	@Text(text = "Last updated:")
	Cache_Updated,

	@Text(text = "Unix packages updated:")
	Cache_Unix_Updated,

	@Text(text = "Used space:")
	Used_Space,

	@Text(text = "Required space:")
	Required_Space,

	@Text(text = "Free space on disk:")
	Free_Space,

	@Text(text = "Please enter the location.")
	Enter_Location,

	@Text(text = "The location {0} is not a valid path.")
	Invalid_Location,

	@Text(text = "Test Cache")
	Test_Cache,

	@Text(text = "Delete Cache")
	Delete_Cache,

	@Text(text = "The software cache can be accessed.")
	Cache_Test_Passed,

	/**
	 * {0} carries the reason the cache could not be reached.
	 */
	@Text(text = "The software cache can't be accessed: {0}")
	Cache_Test_Failed,

	@Text(text = "Delete the contents of the software cache?")
	Confirm_Delete_Cache,

	@Text(text = "The software cache was cleared.")
	Cache_Deleted,

	@Text(text = "Reboot if required")
	Reboot_If_Required,

	@Text(text = "Upgrade clients to the latest release")
	Upgrade_Clients,

	@Text(text = "All clients")
	All_Clients,

	@Text(text = "Selected clients:")
	Selected_Clients,

	@Text(text = "Select at least one client.")
	Select_A_Client,

	@Text(text = "Description:")
	Description_Label,

	@Text(text = "Add To Favorites")
	Add_To_Favorites,

	@Text(text = "Name:")
	Favorite_Name,

	/**
	 * This has the same English text as Location_Label, but it is a separate entry, so the two may
	 * be translated differently.
	 */
	@Text(text = "Location:")
	Favorite_Path,

	@Text(text = "Please enter a name for the favorite.")
	Enter_Favorite_Name,

	/**
	 * {0} is the name already in use, shown before the question.
	 */
	@Text(text = "A favorite named {0} exists. Replace it?")
	Replace_Favorite,

	/**
	 * {0} is the subclient's name, and the text asks the user to confirm deleting it anyway.
	 */
	@Text(text = "The subclient {0} has snapshots that are still valid. Deleting it makes them unusable for restores. Delete it anyway?")
	Delete_Subclient_With_Snaps,

	@Text(text = "Confirm Delete")
	Confirm_Delete,

	@Text(text = "Owner Capabilities")
	Owner_Capabilities,

	@Text(text = "Capabilities the owners of the clients get:")
	Owner_Capabilities_Label,

	@Text(text = "The owner capabilities could not be saved.")
	Owner_Capabilities_Not_Saved,

	@Text(text = "Old password:")
	Old_Password,

	@Text(text = "New user name:")
	Change_User_Name,

	@Text(text = "Please enter the new user name.")
	Enter_New_User_Name,

	@Text(text = "Skip the check of the old password")
	Skip_Password_Check,

	/**
	 * This constant is not a text itself; rb is looked up with it.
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
		// On the first call for a constant the text is looked up, and later calls return the
		// stored text; a null result would be looked up again on the next call.
		if (i18n == null) {
			// rb is a static field, so it is set only after all the constants exist, and this
			// lookup runs later, when a caller asks for a text.
			i18n = EnumUtil.getI18n(rb, this);
		}
		// The stored text belongs to this one constant, so each constant looks up its own text
		// once.
		return i18n;
	}
}
