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

	@Text(text = "Proxy")
	Proxy,

	@Text(text = "Please select a snap engine")
	Please_select_a_snap_engine,

	@Text(text = "Archiving and IntelliSnap cannot both be enabled.")
	enable_archiving_and_intellisnap,

	@Text(text = "Please select a valid snap engine")
	Please_select_a_valid_snap_engine,

	@Text(text = "True Up Incremental Job Note")
	True_Up_Incremental_Job_Note,

	@Text(text = "Non Magnetic")
	Non_Magnetic,

	@Text(text = "Use Proxy")
	Use_Proxy,

	@Text(text = "Default FBR MA")
	Default_FBR_MA,

	@Text(text = "ReConfigure")
	ReConfigure,

	@Text(text = "The input string is incorrect. Please retype.")
	The_input_string_is_incorrect6__Please_retype6,

	@Text(text = "Error IntelliSnap SnapBackupLicense")
	Error_IntelliSnap_SnapBackupLicense,

	@Text(text = "Error IntelliSnap Vendor")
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

	@Text(text = "Warn while skipping password check")
	Warn_while_skipping_password_check,

	@Text(text = "Preview Change")
	Preview_Change,

	@Text(text = "NO Preview Change")
	NO_Preview_Change,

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

	@Text(text = "Use default priority ({0})")
	Use_Default_Priority,

	@Text(text = "Change priority to:")
	Change_Priority_To,

	@Text(text = "(1 is the highest, 999 the lowest)")
	Priority_Range,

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

	@Text(text = "The file {0} could not be read.")
	File_Not_Read,

	@Text(text = "Refresh")
	Refresh,

	@Text(text = "Find:")
	Find_Label,

	@Text(text = "Find Next")
	Find_Next,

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

	@Text(text = "Retry failed replication after (minutes):")
	Replication_Retry_Minutes,

	@Text(text = "Raise an alert when replication fails")
	Replication_Alert_On_Failure,

	@Text(text = "The settings could not be saved: {0}")
	Settings_Not_Saved,

	@Text(text = "Default FBR MA for Unix:")
	Default_FBR_MA_Label,

	@Text(text = "<None>")
	None_Item,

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
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
