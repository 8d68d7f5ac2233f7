/*
 * Main bank of localised dialog texts. Each constant's @Text holds the English default, and
 * getI18n looks the text up through EnumUtil in the bundle opened for _END_, then caches it per
 * constant. Texts with {n} placeholders are MessageFormat patterns; CompleteAgentRegistration and
 * CreateNasTurboDialog pass theirs to MessageFormat.format. Entries marked localise = false,
 * namely _END_, rb and i18n, carry no display text.
 */
package telnerex.dialog;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

/**
 * MessageFormat treats a single quote as an escape, so an apostrophe in a pattern must be written
 * as two quotes. None of the texts here contains one.
 */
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

	/**
	 * With "Backup" and 1234567 this pattern gives "Backup - Job 1234567", because the # number
	 * pattern prints no grouping separators and no decimals.
	 */
	@Text(text = "{0} - Job {1,number,#}")
	_10012__3_Job_10112_4,

	@Text(text = "Job Fail to Start.")
	Job_Fail_to_Start6,

	@Text(text = "Include All Clients")
	Include_All_Clients,

	@Text(text = "Clients Available")
	Clients_Available,

	@Text(text = "Clients Included")
	Clients_Included,

	@Text(text = "Agents Available")
	Agents_Available,

	@Text(text = "Selected Paths:")
	Selected_Paths7,

	@Text(text = "Please add at least one path.")
	Please_add_at_least_one_path6,

	/**
	 * Path7 and Path share the default "Path:" but are separate keys, so each can be translated on
	 * its own.
	 */
	@Text(text = "Path:")
	Path7,

	@Text(text = "Are you sure you want to decouple:")
	Are_you_sure_you_want_to_decouple7,

	@Text(text = "from this schedule policy:")
	From_this_schedule_policy7,

	@Text(text = "Confirm Decouple")
	Confirm_Decouple,

	@Text(text = "All Agents")
	All_Agents,

	@Text(text = "Releasing Licenses Confirmation")
	Releasing_Licenses_Confirmation,

	@Text(text = "Refresh Amazon Regions")
	RefreshAmazonRegions,

	@Text(text = "Refresh Azure Datacenters")
	RefreshAzureDatacenters,

	@Text(text = "Refresh Azure Resource Manager Datacenters")
	RefreshAzureRMDatacenters,

	@Text(text = "Refresh Hyper-V Hosts")
	RefreshHyperVHosts,

	@Text(text = "Refresh Oracle Cloud")
	Refresh_Oracle_Cloud,

	@Text(text = "Refresh Docker")
	Refresh_Docker,

	@Text(text = "Refresh Datacenters")
	RefreshDatacenters,

	@Text(text = "from user")
	fromUser,

	@Text(text = "Please enter valid user name")
	Please_enter_valid_user_name,

	@Text(text = "Datacenters being refreshed")
	Datacenters_being_refreshed,

	@Text(text = "Amazon Regions being refreshed")
	Amazon_Regions_being_refreshed,

	@Text(text = "Refreshing the region information...")
	RefreshingRegionInfo,

	@Text(text = "Refreshing the Oracle Cloud information...")
	RefreshingOracleCloudInfo,

	@Text(text = "Refreshing the Docker hosts...")
	RefreshingDockerInfo,

	@Text(text = "Access")
	Access,

	/**
	 * With "ORCL" as {0}, this reads "Instance Properties of ORCL".
	 */
	@Text(text = "Instance Properties of {0}")
	InstancePropertiesOf,

	@Text(text = "Client Name")
	CN2ClientName,

	@Text(text = "Select Client for Browse")
	Select_Client_for_Browse,

	@Text(text = "Edit...")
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

	@Text(text = "Number of full Metadata Backups to be retained:")
	Number_of_full_Metadata_Backups_to_be_retained7,

	@Text(text = "Metadata backups older than the number of full cycles to be retained are deleted from the export location.")
	dialog_ERBackupDialog_key6,

	@Text(text = "Backup Metadata Destination folder type:")
	Backup_Metadata_Destination_folder_type7,

	@Text(text = "Back up Metadata to this folder:")
	Back_up_Metadata_to_this_folder7,

	@Text(text = "Backup Settings")
	Backup_Settings,

	@Text(text = "Storage Policy:")
	dialog_CSParamsDialog_key21,

	@Text(text = "Please enter a valid Metadata Backup Location")
	Please_enter_a_valid_Metadata_Backup_Location,

	/**
	 * Each doubled backslash in the Java literal is a single character, so users see two
	 * backslashes, then server, one backslash, and share.
	 */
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

	@Text(text = "Severity:")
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

	/**
	 * Script_Saved and Script_Not_Saved each take one argument. An argument containing braces or
	 * quotes is inserted as is, because only the pattern is parsed.
	 */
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

	/**
	 * For Job_Submitted and Job_0_started, a job ID passed as a Number is formatted with the
	 * locale's grouping, so 12345 shows as "12,345" in English, unlike the # pattern above. Passed
	 * as a String, it shows unchanged.
	 */
	@Text(text = "The job {0} was started.")
	Job_Submitted,

	/**
	 * 42 gives "42%". A fraction such as 42.5 keeps up to three decimal digits under
	 * MessageFormat's default number format, giving "42.5%".
	 */
	@Text(text = "{0}%")
	Percent_Done,

	@Text(text = "Enter Password")
	Enter_Password,

	/**
	 * Password labels the password field of CommServeScriptPathDialog.
	 */
	@Text(text = "Password:")
	Password,

	@Text(text = "Confirm Password:")
	Confirm_Password,

	@Text(text = "Release License")
	Release_License,

	/**
	 * With C1, Client_0_holds_no_licenses reads "The client C1 holds no agent licenses." and
	 * Licenses_of_client_0 reads "Licenses held by the agents of C1:".
	 */
	@Text(text = "The client {0} holds no agent licenses.")
	Client_0_holds_no_licenses,

	@Text(text = "Licenses held by the agents of {0}:")
	Licenses_of_client_0,

	@Text(text = "Select the licenses to release.")
	Select_the_licenses_to_release,

	@Text(text = "Name:")
	Name,

	@Text(text = "Please enter a name.")
	Please_enter_a_name,

	/**
	 * With P1 as {0}, this reads "Media for Policy P1".
	 */
	@Text(text = "Media for Policy {0}")
	Media_for_policy_0,

	@Text(text = "About")
	About,

	/**
	 * The same grouping rule applies here: a numeric build 1234 reads "build 1,234", while a
	 * String argument is shown as is.
	 */
	@Text(text = "Version {0}, build {1}")
	Version_0_Build_1,

	/**
	 * Takes two arguments: with A and B it reads "Java A (B)".
	 */
	@Text(text = "Java {0} ({1})")
	Java_0,

	/**
	 * Path_on_CommServe and Please_enter_a_path serve both CommServePathDialog and
	 * CommServeScriptPathDialog, as the path field label and as the error shown when the trimmed
	 * path is empty.
	 */
	@Text(text = "Path on the CommServe:")
	Path_on_CommServe,

	@Text(text = "Please enter a path.")
	Please_enter_a_path,

	@Text(text = "Job ID")
	Job_ID,

	@Text(text = "Job Type")
	Job_Type,

	@Text(text = "Client")
	Client,

	@Text(text = "Agent")
	Agent,

	@Text(text = "Subclient")
	Subclient,

	@Text(text = "Backup Level")
	Backup_Level,

	@Text(text = "Status")
	Status,

	@Text(text = "Start Time")
	Start_Time,

	@Text(text = "End Time")
	End_Time,

	@Text(text = "Search Jobs")
	Search_Jobs,

	@Text(text = "Search")
	Search,

	@Text(text = "Close")
	Close,

	@Text(text = "Please enter a job ID.")
	Please_enter_a_job_ID,

	@Text(text = "Full")
	Full,

	@Text(text = "Differential")
	Differential,

	@Text(text = "Schedule")
	Schedule,

	@Text(text = "Backup Type")
	Backup_Type,

	@Text(text = "Job {0} has been started.")
	Job_0_started,

	@Text(text = "Data Protection Job History Filter")
	Data_Protection_Job_History_Filter,

	@Text(text = "Use Local System Account")
	Use_Local_System_Account,

	@Text(text = "Impersonate User")
	Impersonate_User,

	@Text(text = "Change User Account")
	Change_User_Account,

	@Text(text = "The account could not be authenticated. Enter another account.")
	Account_not_authenticated,

	/**
	 * User_Name labels the user field of CommServeScriptPathDialog. User_name_cannot_be_empty is a
	 * separate key with a lower-case n.
	 */
	@Text(text = "User Name:")
	User_Name,

	@Text(text = "User name cannot be empty.")
	User_name_cannot_be_empty,

	@Text(text = "Job Summary Report")
	Job_Summary_Report,

	@Text(text = "Job Schedule Report")
	Job_Schedule_Report,

	@Text(text = "Event Report")
	Event_Report,

	@Text(text = "CommCell Configuration Report")
	CommCell_Configuration_Report,

	@Text(text = "CommCell Growth Report")
	CommCell_Growth_Report,

	@Text(text = "CommCell Readiness Report")
	CommCell_Readiness_Report,

	@Text(text = "Jobs on Media Report")
	Jobs_on_Media_Report,

	@Text(text = "Data Retention Forecast Report")
	Data_Retention_Forecast_Report,

	@Text(text = "Library and Drive Report")
	Library_and_Drive_Report,

	@Text(text = "License Summary Report")
	License_Summary_Report,

	@Text(text = "Audit Trail Report")
	Audit_Trail_Report,

	@Text(text = "User Capability Report")
	User_Capability_Report,

	@Text(text = "New Report")
	New_Report,

	@Text(text = "Select a report.")
	Select_a_report,

	/**
	 * Save_As_Script is the title of CommServeScriptPathDialog. File_Name replaces the CommServe
	 * path label there when the dialog is not in server mode.
	 */
	@Text(text = "Save As Script")
	Save_As_Script,

	@Text(text = "File Name:")
	File_Name,

	@Text(text = "OK")
	OK,

	@Text(text = "< Previous")
	Previous,

	@Text(text = "Event Details")
	Event_Details,

	@Text(text = "(User Group)")
	User_Group_suffix,

	@Text(text = "Transfer ownership to:")
	Transfer_ownership_to,

	@Text(text = "Select the new owner.")
	Select_the_new_owner,

	@Text(text = "NFS ObjectStore Status")
	NFS_ObjectStore_Status,

	@Text(text = "The ObjectStore client {0} is online and answers the CommServe.")
	ObjectStore_0_is_online,

	/**
	 * Takes two arguments. If the second is not supplied, MessageFormat leaves the literal "{1}"
	 * in the message.
	 */
	@Text(text = "The ObjectStore client {0} cannot be reached. {1}")
	ObjectStore_0_is_not_reachable_1,

	@Text(text = "Enter User Account Details")
	Enter_User_Account_Details,

	@Text(text = "Search Events")
	Search_Events,

	@Text(text = "Number of events:")
	Number_of_events,

	@Text(text = "Select at least one severity.")
	Select_at_least_one_severity,

	@Text(text = "Monitored CommCells")
	Monitored_CommCells,

	@Text(text = "CommCell")
	CommCell,

	@Text(text = "Add/Remove Software Configuration")
	Add_Remove_Software_Configuration,

	@Text(text = "Download Software")
	Download_Software,

	@Text(text = "Software Cache")
	Software_Cache,

	@Text(text = "CommCell Console")
	CommCell_Console,

	@Text(text = "Command Line")
	Command_Line,

	@Text(text = "Outlook Add-In")
	Outlook_Add_In,

	@Text(text = "Java Applet")
	Java_Applet,

	@Text(text = "Web Console")
	Web_Console,

	@Text(text = "Workflow")
	Workflow,

	@Text(text = "Admin Console")
	Admin_Console,

	@Text(text = "Logged In For")
	Logged_In_For,

	@Text(text = "Idle For")
	Idle_For,

	@Text(text = "Interface")
	Interface,

	@Text(text = "Users Logged In")
	Users_Logged_In,

	/**
	 * Copy_Precedence is the title of CopyPrecedenceDialog.
	 */
	@Text(text = "Copy Precedence")
	Copy_Precedence,

	@Text(text = "Hide Event")
	Hide_Event,

	@Text(text = "Select the messages to hide:")
	Select_the_messages_to_hide,

	@Text(text = "View Logs by Job ID")
	View_Logs_by_Job_ID,

	@Text(text = "View Logs")
	View_Logs,

	@Text(text = "Forecast")
	Forecast,

	@Text(text = "Data Aging")
	Data_Aging,

	@Text(text = "Email to:")
	Email_to,

	/**
	 * Texts of DataAgingOptionsPanel: the two radio buttons, the three section titles (also used
	 * as the Add chooser titles), the error for an empty "selected" choice, and the Add and Remove
	 * buttons.
	 */
	@Text(text = "Age all data")
	Age_all_data,

	@Text(text = "Age only the selected data")
	Age_only_the_selected_data,

	@Text(text = "Libraries")
	Libraries,

	@Text(text = "Storage Policy Copies")
	Storage_Policy_Copies,

	@Text(text = "Clients")
	Clients,

	@Text(text = "Select the libraries, copies or clients to age.")
	Select_the_data_to_age,

	@Text(text = "Add")
	Add,

	@Text(text = "Remove")
	Remove,

	@Text(text = "Domain:")
	Domain,

	@Text(text = "Use passive FTP")
	Use_passive_FTP,

	@Text(text = "Proxy Settings")
	Proxy_Settings,

	@Text(text = "FTP Location:")
	FTP_Location,

	@Text(text = "Proxy Server:")
	Proxy_Server,

	@Text(text = "Port:")
	Port,

	@Text(text = "Enter the FTP location.")
	Enter_the_FTP_location,

	@Text(text = "Enter the port of the proxy server.")
	Enter_the_proxy_port,

	/**
	 * The check box of CreateNasTurboDialog. When it is ticked on OK, later dialogs in the session
	 * skip the question and count as OK.
	 */
	@Text(text = "Do not show this message again")
	Do_not_show_this_message_again,

	@Text(text = "Create NAS Turbo Agent")
	Create_NAS_Turbo_Agent,

	/**
	 * Formatted with the client's name as {0}.
	 */
	@Text(text = "Create the NAS Turbo agent on client {0}?")
	Create_NAS_Turbo_agent_on_0,

	@Text(text = "Change Active Controller")
	Change_Active_Controller,

	@Text(text = "New active controller:")
	New_active_controller,

	@Text(text = "Server Name:")
	Server_Name,

	@Text(text = "Server name cannot be empty.")
	Server_name_cannot_be_empty,

	@Text(text = "Enable policy")
	Enable_policy,

	@Text(text = "Media Movement Policy Properties")
	Media_Movement_Policy_Properties,

	@Text(text = "Description:")
	Description,

	@Text(text = "Destination:")
	Destination,

	@Text(text = "Location:")
	Location,

	@Text(text = "Use proxy")
	Use_proxy,

	@Text(text = "Troubleshooting Settings")
	Troubleshooting_Settings,

	@Text(text = "Upload Folder:")
	Upload_Folder,

	@Text(text = "From:")
	From,

	@Text(text = "Subject:")
	Subject,

	@Text(text = "FTP")
	FTP,

	@Text(text = "Email")
	Email,

	@Text(text = "Export Firewall Certificate")
	Export_Firewall_Certificate,

	@Text(text = "Browse")
	Browse,

	@Text(text = "Select a client and the file to write.")
	Select_a_client_and_a_file,

	@Text(text = "The firewall configuration was exported to {0}.")
	Certificate_exported_to_0,

	@Text(text = "Media Required")
	Media_Required,

	@Text(text = "The media needed to restore the selected jobs:")
	Media_needed_to_restore_the_jobs,

	@Text(text = "Restore")
	Restore,

	@Text(text = "Restore All Versions")
	Restore_All_Versions,

	@Text(text = "All Versions of {0}")
	All_Versions_of_0,

	@Text(text = "Select a version.")
	Select_a_version,

	@Text(text = "New IBM i Client")
	New_IBM_i_Client,

	@Text(text = "New OpenVMS Client")
	New_OpenVMS_Client,

	@Text(text = "Client Name:")
	Client_Name,

	@Text(text = "Host Name:")
	Host_Name,

	@Text(text = "Please enter the host name.")
	Please_enter_the_host_name,

	@Text(text = "New Subclient")
	New_Subclient,

	@Text(text = "Associate Schedule Policy")
	Associate_Schedule_Policy,

	/**
	 * With S1 as {0}, this reads "The subclient S1 was created. Its data is not protected until it
	 * is scheduled."
	 */
	@Text(text = "The subclient {0} was created. Its data is not protected until it is scheduled.")
	Subclient_0_is_not_scheduled,

	@Text(text = "Disaster recovery restore")
	Disaster_Recovery_restore,

	@Text(text = "Advanced Restore Options")
	Advanced_Restore_Options,

	@Text(text = "General")
	General,

	@Text(text = "Refresh virtual machines")
	Refresh_virtual_machines,

	@Text(text = "Create clients for all VMs")
	Create_clients_for_all_VMs,

	@Text(text = "Discover these AMIs")
	Discover_these_AMIs,

	@Text(text = "AMI IDs, one a line:")
	AMI_ids_one_a_line,

	@Text(text = "Documentum Subclient Properties")
	Documentum_Subclient_Properties,

	@Text(text = "Backup Set Properties")
	Backup_Set_Properties,

	@Text(text = "Backup Set Name:")
	Backup_Set_Name,

	@Text(text = "Default Backup Set")
	Default_Backup_Set,

	@Text(text = "Edit Oracle Instance")
	Edit_Oracle_Instance,

	@Text(text = "Instance Name:")
	Instance_Name,

	@Text(text = "Oracle User:")
	Oracle_User,

	@Text(text = "Oracle Home:")
	Oracle_Home,

	@Text(text = "Connect User:")
	Connect_User,

	@Text(text = "Enter the Oracle user.")
	Enter_the_Oracle_user,

	@Text(text = "Enter the Oracle home.")
	Enter_the_Oracle_home,

	@Text(text = "Restore only the files in the map file")
	Restore_only_the_files_in_the_map_file,

	@Text(text = "Map File")
	Map_File,

	/**
	 * With C1 as {0}, this reads "Map file on C1:", with the colon kept after the argument.
	 */
	@Text(text = "Map file on {0}:")
	Map_file_on_client_0,

	@Text(text = "Path:")
	Path,

	/**
	 * The three texts of CompleteAgentRegistration: its title, its OK button label, and its
	 * message, where {0} is the agent node's text and {1} is the client computer name.
	 */
	@Text(text = "Complete Agent Registration")
	Complete_Agent_Registration,

	@Text(text = "Register")
	Register,

	@Text(text = "Register the agent {0} of the client {1} with the CommServe.")
	Register_agent_0_of_client_1,

	@Text(text = "(Global)")
	Global_Filter_suffix,

	@Text(text = "Edit CommServe Name")
	Edit_CommServe_Name,

	@Text(text = "New Name:")
	New_Name,

	@Text(text = "Data Aging Forecast")
	Data_Aging_Forecast,

	@Text(text = "Hide")
	Hide,

	@Text(text = "Forecasting the data to be pruned...")
	Forecasting_the_data_to_be_pruned,

	@Text(text = "Check Readiness for Data Protection")
	Check_Readiness,

	@Text(text = "The agent is ready for data protection. {0}")
	Agent_ready_for_data_protection_0,

	@Text(text = "The agent is not ready for data protection. {0}")
	Agent_not_ready_0,

	@Text(text = "Filter")
	Filter,

	@Text(text = "Cancel")
	Cancel,

	@Text(text = "Full-text indexing enabled")
	Full_text_indexing_enabled,

	@Text(text = "Documentum Instance Properties")
	Documentum_Instance_Properties,

	@Text(text = "Docbase Name:")
	Docbase_Name,

	@Text(text = "Database Type:")
	Database_Type,

	@Text(text = "Full System Restore")
	Full_System_Restore,

	/**
	 * With SP as {0}, this reads "Run Schedule Policy SP".
	 */
	@Text(text = "Run Schedule Policy {0}")
	Run_Schedule_Policy_0,

	@Text(text = "Select the schedules to run:")
	Select_the_schedules_to_run,

	@Text(text = "Schedule Policy:")
	Schedule_Policy,

	@Text(text = "Select a schedule policy.")
	Select_a_schedule_policy,

	@Text(text = "The entity is already associated with this schedule policy.")
	Already_associated_with_the_policy,

	@Text(text = "Add Oracle Instance")
	Add_Oracle_Instance,

	@Text(text = "An instance with this name already exists.")
	An_instance_with_this_name_exists,

	@Text(text = "New Backup Set")
	New_Backup_Set,

	/**
	 * Three spaces separate the two parts, so with C1 and A1 it reads "Client: C1   Agent: A1".
	 */
	@Text(text = "Client: {0}   Agent: {1}")
	Client_0_Agent_1,

	/**
	 * New texts go above _END_, which is passed to CVResourceBundle.getBundle and has no display
	 * text.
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
		// Caches the looked-up text in the constant, so the bundle is searched once per constant.
		// A null result is looked up again on each call.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
