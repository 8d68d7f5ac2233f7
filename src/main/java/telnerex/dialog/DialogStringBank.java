package telnerex.dialog;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum DialogStringBank implements I18nAware {

	@Text(text = "Use Change Journal")
	Use_Change_Journal,

	@Text(text = "scan for prepopulate database")
	scan_for_prepopulate_database,

	@Text(text = "scan for FAT voulme")
	scan_for_FAT_voulme,

	@Text(text = "Check archive bit during backups")
	Check_archive_bit_during_backups,

	@Text(text = "Preserve File Access Time")
	Preserve_File_Access_Time,

	@Text(text = "scan for volume")
	scan_for_volume,

	@Text(text = "scan options")
	scan_options,

	@Text(text = "True Up")
	True_Up,

	@Text(text = "True Up Every")
	True_Up_Every,

	@Text(text = "True Up Days From Prev Job")
	True_Up_Days_From_Prev_Job,

	@Text(text = "10012  3 Job 10112 4")
	_10012__3_Job_10112_4,

	@Text(text = "Job Fail to Start6")
	Job_Fail_to_Start6,

	@Text(text = "Include All Clients")
	Include_All_Clients,

	@Text(text = "Clients Available")
	Clients_Available,

	@Text(text = "Clients Included")
	Clients_Included,

	@Text(text = "Agents Available")
	Agents_Available,

	@Text(text = "Selected Paths7")
	Selected_Paths7,

	@Text(text = "Please add at least one path6")
	Please_add_at_least_one_path6,

	@Text(text = "Path7")
	Path7,

	@Text(text = "Are you sure you want to decouple7")
	Are_you_sure_you_want_to_decouple7,

	@Text(text = "From this schedule policy7")
	From_this_schedule_policy7,

	@Text(text = "Confirm Decouple")
	Confirm_Decouple,

	@Text(text = "All Agents")
	All_Agents,

	@Text(text = "Releasing Licenses Confirmation")
	Releasing_Licenses_Confirmation,

	@Text(text = "RefreshAmazonRegions")
	RefreshAmazonRegions,

	@Text(text = "RefreshAzureDatacenters")
	RefreshAzureDatacenters,

	@Text(text = "RefreshAzureRMDatacenters")
	RefreshAzureRMDatacenters,

	@Text(text = "RefreshHyperVHosts")
	RefreshHyperVHosts,

	@Text(text = "Refresh Oracle Cloud")
	Refresh_Oracle_Cloud,

	@Text(text = "Refresh Docker")
	Refresh_Docker,

	@Text(text = "RefreshDatacenters")
	RefreshDatacenters,

	@Text(text = "fromUser")
	fromUser,

	@Text(text = "Please enter valid user name")
	Please_enter_valid_user_name,

	@Text(text = "Datacenters being refreshed")
	Datacenters_being_refreshed,

	@Text(text = "Amazon Regions being refreshed")
	Amazon_Regions_being_refreshed,

	@Text(text = "RefreshingRegionInfo")
	RefreshingRegionInfo,

	@Text(text = "RefreshingOracleCloudInfo")
	RefreshingOracleCloudInfo,

	@Text(text = "RefreshingDockerInfo")
	RefreshingDockerInfo,

	@Text(text = "Access")
	Access,

	@Text(text = "InstancePropertiesOf")
	InstancePropertiesOf,

	@Text(text = "CN2ClientName")
	CN2ClientName,

	@Text(text = "Select Client for Browse")
	Select_Client_for_Browse,

	@Text(text = "Edit666")
	Edit666,

	@Text(text = "Two password you entered does not match")
	Two_password_you_entered_does_not_match,

	@Text(text = "Please enter a user name")
	Please_enter_a_user_name,

	@Text(text = "Password cannot be empty.")
	dialog_ChangeBackupAccountDialog_key10,

	@Text(text = "Passwords do not match")
	Passwords_do_not_match,

	@Text(text = "Default Web Server")
	Default_Web_Server,

	@Text(text = "Use Local Drive")
	Use_Local_Drive,

	@Text(text = "DR WildCard Pattern message")
	DR_WildCard_Pattern_message,

	@Text(text = "DR WildCard Pattern Defaults")
	DR_WildCard_Pattern_Defaults,

	@Text(text = "Export Settings")
	Export_Settings,

	@Text(text = "Number of full Metadata Backups to be retained7")
	Number_of_full_Metadata_Backups_to_be_retained7,

	@Text(text = "Metadata backups older than the number of full cycles to be retained are deleted from the export location.")
	dialog_ERBackupDialog_key6,

	@Text(text = "Backup Metadata Destination folder type7")
	Backup_Metadata_Destination_folder_type7,

	@Text(text = "Back up Metadata to this folder7")
	Back_up_Metadata_to_this_folder7,

	@Text(text = "Backup Settings")
	Backup_Settings,

	@Text(text = "Storage Policy:")
	dialog_CSParamsDialog_key21,

	@Text(text = "Please enter a valid Metadata Backup Location")
	Please_enter_a_valid_Metadata_Backup_Location,

	@Text(text = "A network share path must be a UNC path (\\\\server\\share).")
	dialog_CSParamsDialog_key41,

	@Text(text = "A local path cannot be a UNC path. Choose the network share option for a UNC path.")
	dialog_CSParamsDialog_key42,

	@Text(text = "The user name or password for the network share is not valid.")
	dialog_ERBackupDialog_key1,

	@Text(text = "The selected storage policy is not a disaster recovery storage policy. Do you want to use it?")
	dialog_ERBackupDialog_key7,

	@Text(text = "Storage Policy Confirmation")
	Storage_Policy_Confirmation,

	@Text(text = "Severity7")
	Severity7,

	@Text(text = "Confirmation")
	Confirmation,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "(Early Release)")
	Early_Release,

	@Text(text = "The client is locked. Enter the client password to continue.")
	Client_Locked_Password,

	@Text(text = "Save Script As")
	Save_Script_As,

	@Text(text = "The script was saved to {0}.")
	Script_Saved,

	@Text(text = "The script could not be saved: {0}")
	Script_Not_Saved,

	@Text(text = "< Back")
	Back,

	@Text(text = "Next >")
	Next,

	@Text(text = "Finish")
	Finish,

	@Text(text = "The job {0} was started.")
	Job_Submitted,

	@Text(text = "{0}%")
	Percent_Done,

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
