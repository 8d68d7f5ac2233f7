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

	@Text(text = "The input string is incorrect6  Please retype6")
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

	@Text(text = "Passwords does not match6")
	Passwords_does_not_match6,

	@Text(text = "You need to enter username6")
	You_need_to_enter_username6,

	@Text(text = "You need to enter password6")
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
