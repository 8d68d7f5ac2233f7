/*
 * Defines the set of user-interface message keys as enum constants, most of which carry their
 * default English wording in a @Text annotation. Callers get the displayed string through getI18n.
 * It passes the constant and a shared ResourceBundle to EnumUtil and caches the answer on that
 * constant. The bundle is loaded once when the enum is initialised, by handing the last constant,
 * _END_, to CVResourceBundle, and resetRb loads it again. A cached string outlives a reload until
 * setIsLocalChanged clears it, so new bundle text only shows after both calls have run before the
 * next getI18n.
 */
package telnerex.commcell;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum CommcellStringBank implements I18nAware
{
    /**
     * Trailing digits and odd spellings in constant names, such as the 7 here, are part of the
     * name. They must be kept exactly as written wherever the name is referenced.
     */
    @Text(text="On MediaAgent:")
    On_MediaAgent7,
    @Text(text="No active controller assigned")
    No_active_controller_assigned,
    /**
     * The text is built from four concatenated literals, each but the last ending in \n, so the
     * default wording has three explicit line breaks. Concatenation is allowed inside an
     * annotation value because the whole expression is still a compile-time constant string.
     */
    @Text(text="An active controller must be both alive and enabled,\n"
            + "and its Soft State must be ON.\n"
            + "Currently there is no failover controller satisfying this criteria.\n"
            + "So none of the failover controllers can be made active.")
    components_ActiveLibraryControllerPanel_key10,
    @Text(text = "SCSI ID")
    SCSI_ID,
    @Text(text = "SVT ID: ")
    SVT_ID,
    @Text(text = "Current Status")
    Current_Status,
    @Text(text = "Shut down Services")
    Shut_down_Services,
    @Text(text = "Second")
    Second,
    @Text(text = "Third")
    Third,
    @Text(text = "Fourth")
    Fourth,
    /**
     * Job-submission option label; the constant name and the wording match here, unlike several
     * entries below where they differ.
     */
    @Text(text="Do not submit job")
    DoNotSubmitJob,
    /**
     * One message covers two conditions, week-of-month and day-of-week. The check that decides
     * when to show it is not in this enum.
     */
    @Text(text = "Select at least one week of the month and at least one day of the week.")
    MonthlySelectionValidationMessage,
    @Text(text = "Recurrence")
    Recurrence,
    @Text(text = "for all months")
    ForAllMonths,
    @Text(text = "Transaction log backup")
    TransactionLogBackup,
    /**
     * Activity toggle labels. Each is a separate constant, so two toggles with similar wording can
     * still be translated or changed independently.
     */
    @Text(text = "Enable All Job Activity")
    Enable_All_Job_Activity,
    @Text(text = "Enable Data Management")
    Enable_Data_Management,
    @Text(text = "Enable Data Recovery")
    Enable_Data_Recovery,
    @Text(text = "Enable Auxiliary Copy")
    Enable_Auxiliary_Copy,
    @Text(text = "Enable DDB Activity")
    Enable_DDB_activity,
    @Text(text = "Enable Data Verification")
    Enable_Data_Verification,
    @Text(text = "Enable Data Aging")
    Enable_Data_Aging,
    @Text(text = "Enable Scheduler")
    Enable_Scheduler,
    @Text(text = "Enable Online Content Indexing")
    Enable_Online_Content_Indexing,
    /**
     * The name says Offline but the default text is just "Enable Content Indexing". A different
     * constant, Enable_Offline_ContentIndexing, without the underscore between Content and
     * Indexing, holds "Enable Offline Content Indexing". The two names differ only by that
     * underscore and must not be confused.
     */
    @Text(text = "Enable Content Indexing")
    Enable_Offline_Content_Indexing,
    @Text(text = "Enable Data Analytics")
    Enable_Data_Analytics,
    @Text(text = "All Activity")
    All_Activity,
    @Text(text = "Data Management and Recovery Activity")
    Data_Management_and_Recovery_Activity,
    @Text(text = "Administration Activity")
    Administration_Activity,
    @Text(text = "Data Management")
    Data_Management,
    @Text(text = "Schedule Activity")
    Schedule_Activity,
    @Text(text = "Content Index Activity")
    Content_Index_Activity,
    @Text(text = "Power Management")
    Power_Management,
    @Text(text = "Enable Quick Recovery Agent Volume Recovery")
    Enable_Quick_Recovery_Agent_Volume_Recovery,
    @Text(text = "Enable Quick Recovery Agent Volume Creation")
    Enable_Quick_Recovery_Agent_Volume_Creation,
    @Text(text = "Enable Archive")
    Enable_Archive,
    /**
     * Despite the bare name Enable, this constant holds the delayed-enable wording "Enable after a
     * Delay...". Code that needs a plain "Enable" label should not reuse it.
     */
    @Text(text = "Enable after a Delay...")
    Enable,
    @Text(text = "Enabled at:")
    Enable_At,
    @Text(text = "Date :")
    Date,
    @Text(text = "Enable Recovery")
    Enable_Recovery,
    @Text(text = "Enable Compliance Archive")
    Enable_Compliance_Archive,
    @Text(text = "Enable Retrieve")
    Enable_Retrieve,
    @Text(text = "Enable Backup")
    Enable_Backup,
    enableDiscover,
    @Text(text = "Enable Restore")
    Enable_Restore,
    /**
     * These four labels and SYNTHETICFULL below embed upper-case identifiers in the default text
     * rather than readable words; they are stored exactly as written.
     */
    @Text(text = "Enable AUXCOPY_ACTIVITY")
    Enable_AUXCOPY_ACTIVITY,
    @Text(text = "Enable DRBACKUP_ACTIVITY")
    Enable_DRBACKUP_ACTIVITY,
    @Text(text = "Enable ARCHPRUNE_ACTIVITY")
    Enable_ARCHPRUNE_ACTIVITY,
    @Text(text = "Enable MEDIARECYCLE_ACTIVITY")
    Enable_MEDIARECYCLE_ACTIVITY,
    /**
     * This is the Enable_Offline_ContentIndexing key whose wording says "Offline"; compare
     * Enable_Offline_Content_Indexing above.
     */
    @Text(text = "Enable Offline Content Indexing")
    Enable_Offline_ContentIndexing,
    @Text(text = "Enable SYNTHETICFULL_ACTIVITY")
    Enable_SYNTHETICFULL_ACTIVITY,

    @Text(text = "The client has been uninstalled")
    The_client_has_been_uninstalled,
    @Text(text = "No operation can be done at this point")
    No_operation_can_be_done_at_this_point,
    @Text(text = "Advanced Features")
    Advanced_Features,
    /**
     * The escaped quotes \" put literal double quotes around View All in the displayed text.
     */
    @Text(text ="Automatically Add New Users to the \"View All\" Group")
    dialog_CSParamsDialog_key65,
    @Text(text = "Enable retry on network errors")
    Enable_retry_on_network_errors,

    @Text(text = "CommCell Properties")
    CommCell_Properties,
    @Text(text = "CommCell Name:")
    CommCell_Name7,
    @Text(text = "CommCell Host Name:")
    CommCell_Host_Name7,
    /**
     * Parenthesised note shown as one string; it points the user to another screen but performs no
     * navigation itself.
     */
    @Text(text = "(Note: To change the CommCell hostname, go to Control Panel, Name Management wizard.)")
    CommCell_Host_Name_Note7,
    @Text(text = "Names")
    Names,
    @Text(text = "Retry Frequency (seconds)")
    Retry_Frequency_3seconds4,
    @Text(text = "Update Status:")
    Update_Status7,
    @Text(text = "Crypto Library Version:")
    Crypto_Library_Version7,
    @Text(text = "Version information")
    Version_information,
    @Text(text = "Update status")
    Update_status,
    @Text(text = "Package")
    Package,
    /**
     * Two literals joined with a space before \n and a space after it, so the second line of the
     * default text starts with a blank.
     */
    @Text(text = "Remote Client Could Not be Contacted to update Registry entry. \n"
          + " Do you want to update the Database anyway?")
    dialog_ClientPropertyDialog_key26,
    @Text(text = "Require Authentication for Agent Installation")
    Require_Authentication_for_Agent_Installation,
    @Text(text = "Jordan Ellery")
    Chris_Alonzo,
    @Text(text = "Enable Password Check at Login")
    Enable_Password_Check_at_Login,

    /**
     * The first three encryption labels spell out the side that does the work; the shorter
     * Media_Only, Network_and_Media and Network_Only further down name the same choices without
     * that detail.
     */
    @Text(text = "Media Only (MediaAgent Side)")
    Media_Only_3MediaAgent_Side4,
    @Text(text = "Network and Media (Agent Side)")
    Network_and_Media_3Agent_Side4,
    @Text(text = "Network Only (Agent Encrypts, MediaAgent Decrypts)")
    components_EncryptionPanel_key4,
    /**
     * The constant name NONE matches its text exactly; it is a display string, not a sentinel
     * value.
     */
    @Text(text = "NONE")
    NONE,
    @Text(text = "Media Only")
    Media_Only,
    @Text(text = "Network and Media")
    Network_and_Media,
    @Text(text = "Network Only")
    Network_Only,
    @Text(text = "Windows Client")
    Windows_Client,

    /**
     * Filter panel prompts, one per platform. The numbers in the key names are not contiguous
     * (key8 to key12, then key29), and each existing number must be kept because it is part of the
     * name.
     */
    @Text(text = "Exclude these files/folders/patterns for Windows File system subclients:")
    components_FilterPanel_key8,
    @Text(text = "Exclude these files/folders/patterns for Unix File system subclients:")
    components_FilterPanel_key9,
    @Text(text = "Exclude these files/folders/patterns for NetWare File system subclients:")
    components_FilterPanel_key10,
    @Text(text = "Exclude these files/folders/patterns for IBM i File system subclients:")
    components_FilterPanel_key11,
    @Text(text = "Exclude these files/folders/patterns for OpenVMS File system subclients:")
    components_FilterPanel_key12,
    @Text(text = "Exclude these files/folders/patterns for Workstation Backup Replication Sets:")
    components_FilterPanel_key29,
    /**
     * This one uses a descriptive suffix instead of a number, unlike the others in this group.
     */
    @Text(text = "Exclude these files/folders/patterns for NAS iDA subclients:")
    components_FilterPanel_NasExcludes,

    @Text(text = "Exclude these folders")
    Exclude_these_folders,    
    /**
     * The constant name and the wording name the feature differently; search by text, not by name,
     * to find where this label appears.
     */
    @Text(text = "Master CommCell Global Filter")
    QNet_Global_Filter,
    @Text(text = "Windows Clients")
    Windows_Clients,
    @Text(text = "Unix Clients")
    Unix_Clients,
    @Text(text = "IBM i Clients")
    IBMi_Clients,
    @Text(text = "OpenVMS Clients")
    OpenVMS_Clients,
    @Text(text = "NetWare Clients")
    NetWare_Clients,
    @Text(text = "NAS Clients")
    NAS_Clients,
    @Text(text = "Exchange Mailbox")
    Exchange_Mailbox,
    @Text(text = "Exchange Archiver")
    Exchange_Archiver,
    @Text(text = "Online Content Indexing for Exchange")
    Online_Content_Indexing_for_Exchange,
    @Text(text = "Virtual Server Filters")
    Virtual_Server_Filters, 
    
    @Text(text = "Exclude Global Filters")
    Exclude_Global_Filters,
    @Text(text = "Browsing for global filters")
    Browsing_for_global_filters,
    /**
     * The 6 suffix on names in this file, like the 7 elsewhere, is just part of the name.
     */
    @Text(text = "Filter Already Exists.")
    Filter_Already_Exists6,
    /**
     * Prompt for a multi-line text area: one file or folder per line.
     */
    @Text(text = "Please enter file/folders with new line as a separator")
    components_FilterPanel_key27,
    /**
     * Same wording as dialog_GlobalFilterSettings_key10 further down. They are separate keys, so a
     * translation or edit of one does not affect the other.
     */
    @Text(text = "Exclude the folders that contain following pattern")
    dialog_GlobalFilterSettings_key3,
    @Text(text = "Folder Name")
    Folder_Name,
    @Text(text = "Enter Folder Name")
    Enter_Folder_Name,
    @Text(text = "Windows File Archiver Filters")
    Windows_File_Archiver_Filters,
    @Text(text = "Workstation Backup Agent Filters")
    Workstation_Backup_Agent_Filters,
    /**
     * The name says CommNet while the text says Master; go by the text when matching it to the
     * screen.
     */
    @Text(text = "Use Global Filters from Master CommCell")
    Use_CommNet_GlobalFilter,

    @Text(text = "Use Global Filters on all SubClients")
    Use_Global_Filters_On_All_SubClients,
    @Text(text = "Exclude Folder")
    Exclude_Folder,
    @Text(text = "Exclude Folder Patterns")
    Exclude_Folder_Patterns,
    @Text(text = "Exclude these Filters")
    Exclude_these_filters,

    /**
     * Duplicate wording of dialog_GlobalFilterSettings_key3, kept as its own key.
     */
    @Text(text = "Exclude the folders that contain following pattern")
    dialog_GlobalFilterSettings_key10,
    @Text(text = "Global Filters Category:")
    Global_Filters_Category7,
    @Text(text = "Global Filters")
    Global_Filters,
    @Text(text = "Annually")
    Annually,

    @Text(text = "Add Holiday")
    Add_Holiday,
    @Text(text = "Start Date")
    Start_Date,
    @Text(text = "Start Date and time")
    Start_Date_and_Time,
    @Text(text = "End Date")
    End_Date,
    @Text(text = "End Date and time")
    End_Date_and_Time,
    /**
     * Date validation messages. The comparisons they describe, end after start and date not in the
     * past, are made by the caller.
     */
    @Text(text = "The End Date must be later than the Start Date.")
    The_End_Date_must_be_later_than_the_Start_Date6,
    @Text(text = "The date you select has already passed.")
    The_date_you_select_has_already_passed6,
    @Text(text = "Description cannot be blank.")
    Holiday_Descriptioncannotbeblank,
    @Text(text = "Start Date or End Date is modified. Do you want to change the Description?")
    Holiday_DescriptioncannoModified,
    @Text(text = "Client ID:")
    Client_ID7,
    @Text(text = "Group ID:")
    Group_ID7,
    @Text(text = "No scheduled tasks will be run on these dates:")
    No_scheduled_tasks_will_be_run_on_these_dates7,
    @Text(text = "Holidays")
    Holidays,
    /**
     * Identical wording to dialog_SetHolidayDialog_key5 below; both keys exist independently.
     */
    @Text(text = "There is a holiday set for the same day.  Do you want to overwrite it?")
    dialog_SetHolidayDialog_key3,
    /**
     * Annual-holiday conflict message; unlike the same-day messages around it, it asks no
     * question.
     */
    @Text(text = "There is an annual holiday set for the same day.")
    There_is_an_annual_holiday_set_for_the_same_day6,
    /**
     * Same text as dialog_SetHolidayDialog_key3.
     */
    @Text(text = "There is a holiday set for the same day.  Do you want to overwrite it?")
    dialog_SetHolidayDialog_key5,
    @Text(text = "Days of week")
    Days_of_week,
    @Text(text = "Time Intervals")
    Time_Intervals,
    /**
     * Validation messages for time-interval dialogs; each states a rule that the calling dialog
     * enforces.
     */
    @Text(text = "Start time should be always less than end time")
    Start_Time_should_be_always_less_than_end_time,
    @Text(text = "Please enter send or receive rate. Both cannot be unselected.")
    Select_send_rate_or_receive_rate,
    @Text(text = "This time interval overlaps with other time intervals")
    dialog_MultipleTimeIntervalDialog_key3,
    @Text(text = "Client Time zone:")
    Client_Time_zone7,
    @Text(text = "Please choose a date that is prior to the End date")
    components_MultipleTimeIntervalPanel_key7,
    @Text(text = "Please choose a date that is after the Start Date")
    Please_choose_a_date_that_is_after_the_Start_Date,
    @Text(text = "Start date should always be prior to end date")
    Start_date_should_always_be_prior_to_end_Date,
    @Text(text = "From Time")
    From_Time,
    @Text(text = "To Time")
    To_Time,
    @Text(text = "Do not run intervals")
    Do_not_run_intervals,
    @Text(text = "You need to select at least one operation")
    You_need_to_select_at_least_one_operation,
    @Text(text = "Select at least one week day.")
    You_need_to_select_at_least_one_week_day,
    @Text(text = "You need to select at least one time interval")
    You_need_to_select_at_least_one_time_interval,
    
    @Text(text = "Operation Rule Details")
    Operation_Rule_Details,
    @Text(text = "Full Data Management")
    Full_Data_Management,
    @Text(text = "Non Full Data Management")
    Non_Full_Data_Management,
    @Text(text = "Shelf Management")
    Shelf_Management,
    @Text(text = "Information Management")
    Information_Management,
    @Text(text = "Operations")
    Operations,
    /**
     * Several constants from here on have Operation_Window or operation in the name but Blackout
     * Window in the text. Locate these labels by their wording.
     */
    @Text(text = "Total  Blackout Window rules:")
    Total_operation_window_rules7,
    @Text(text = "Ignore CommCell level operation rules")
    Ignore_CommCell_level_operation_rules,
    @Text(text = "Ignore Blackout Window Rules at Higher Levels.")
    Ignore_Operation_Window_Rules_at_Higher_Levels6,
    @Text(text = "Loading Blackout Window Rules")
    Loading_Operation_Window_Rules,
    /**
     * Confirmation prompts for the override checkbox: key8 asks before setting an override and
     * key9 before removing it at the top level.
     */
    @Text(text = "Do you want to override the rules set at Higher Levels?")
    components_OperationWindowPanel_key8,
    @Text(text = "You are trying to remove the override setting at the CommServe. Do you want to continue?")
    components_OperationWindowPanel_key9,
    @Text(text = "No Blackout Window Rules defined")
    No_Operation_Window_Rules_defined,
    @Text(text = "Do not run time interval")
    Do_not_run_time_interval,
    @Text(text = "Site")
    Site_info,    
    
    @Text(text = "Share Directory For Unix Clients:")
    Share_Directory_For_Unix_Clients7,
    /**
     * The name is in capitals and speaks of clients, while the text speaks of releases; only the
     * text is shown to users.
     */
    @Text(text= "HTTP/HTTPS do not support download of older releases.")
    HTTP_HTTPS_DO_NOT_SUPPORT_OLDER_CLIENTS_DOWNLOAD,
    @Text(text = "Unix Client:")
    Unix_Client7,
    @Text(text = "Unix share directory details")
    Unix_share_directory_details,
    @Text(text = "HTTP Proxy Settings")
    HTTP_Proxy_Settings,
    @Text(text = "HTTP Proxy")
    HTTP_Proxy,
    @Text(text = "FTP Proxy Settings")
    FTP_Proxy_Settings,
    @Text(text = "Revert to Factory Settings")
    Revert_to_Factory_Settings,
    @Text(text = "Use Direct Connection for FTP Operations")
    Use_Direct_Connection_For_FTP_Operations,
    @Text(text = "Use Passive FTP Connection")
    Use_Passive_FTP_Connection,
    @Text(text = "Use HTTP Proxy for FTP Operations")
    Use_HTTP_Proxy_For_FTP_Operations,
    @Text(text = "Use FTP Proxy For Operations")
    Use_FTP_Proxy_For_Operations,
    @Text(text = "Browsing for Unix path location")
    Browsing_for_Unix_path_location,
    @Text(text = "You need to select the client computer to browse.")
    You_need_to_select_the_client_computer_to_browse6,
    /**
     * Protocol labels for the software download choice; the three strings are plain protocol
     * names.
     */
    @Text(text="FTP")
    protocol_Ftp,
    @Text(text = "HTTP")
    protocol_Http,
    @Text(text = "HTTPS")
    protocol_Https,
    @Text(text = "Software Download Protocol")
    Software_Download_Protocol,
    @Text(text = "Download Software from")
    Download_From,
    @Text(text = "Browsing for updates directory")
    Browsing_for_updates_directory,
    @Text(text = "Cache Directory:")
    Cache_Directory7,
    @Text(text = "CommServe Cache and Share For Windows Clients")
    CommServe_Cache_and_Share_For_Windows_Clients,    
    @Text(text = "CommServe Cache")
    CommServe_Cache,
    @Text(text = "Secondary Cache")
    Secondary_Cache,
    /**
     * These three keys name the panel and a number rather than the condition; the wording is the
     * only clue to which check uses them.
     */
    @Text(text = "You need to enter the site location for downloading updates")
    components_PatchConfigPanel_key14,
    @Text(text = "You need to enter the updates directory for downloading Updates")
    components_PatchConfigPanel_key15,
    @Text(text = "You need to select the Share Directory for Unix client.")
    components_PatchConfigPanel_key19,
    @Text(text = "You need to select the Unix client computer.")
    You_need_to_select_the_Unix_client_computer6,
    @Text(text = "You need to select one of the options.")
    You_need_to_select_one_of_the_options,
    @Text(text = "You need to select the user.")
    You_need_to_select_the_user6,
    
    @Text(text = "Revert To Factory")
    Revert_To_Factory,

    // security panel strings
    @Text(text = "Associated Groups:")
    Associated_Groups7,
    @Text(text = "Available Groups:")
    Available_Groups7,
    /**
     * Fixed message naming a specific group; it has no placeholder, so the group name is part of
     * the wording.
     */
    @Text(text = "The association of CV_Restricted_Visibility group cannot be changed here.")
    components_SecurityPanel_key107,
    /**
     * {0} marks where the caller's argument is inserted. key7 is worded for one group and key8 for
     * several, so the caller picks the key by count. The escaped quotes show All Associations in
     * double quotes.
     */
    @Text(text = "Group {0} has the \"All Associations\" option set. It cannot be unassociated here.")
    components_SecurityPanel_key7,
    @Text(text = "Groups {0} have the \"All Associations\" option set. They cannot be unassociated here.")
    components_SecurityPanel_key8,
   
    /**
     * The text states ranges (1 to 4 on Windows, 1 to 2 on Unix, default 2). Nothing in this enum
     * checks or enforces those numbers; they are display wording only.
     */
    @Text(text = "Specify the number of processes that the client will use to transfer data. For Windows, the range is 1-4 with default value of 2. For Unix, the range is 1-2 with default value of 2. Improvement in performance is resource dependent.")
    components_SoftwareCompressionPanel_key9,
    @Text(text = "Network Agents:")
    Network_Agents7,
    @Text(text = "Select the software compression to be used in case hardware compression is not available or not selected in the destination data path.")
    components_SoftwareCompressionPanel_key5,
    @Text(text = "Resource Tuning")
    Resource_Tuning,    
    @Text(text = "Note: The setting does not affect performance if the MediaAgent is optimized for concurrent LAN backups.")
    components_SoftwareCompressionPanel_key11,
    /**
     * Similar note to components_SoftwareCompressionPanel_key11 with different wording, and a
     * separate key.
     */
    @Text(text = "Note: Network agents setting has no effect if the MediaAgent is optimized for concurrent LAN backups.")
    softwareCompressionPanel_newtworkEffectNote,
    @Text(text = "Per network agent")
    PerNetworkAgent,
    /**
     * The constant name must be used exactly as it stands; the text carries the unit shown to the
     * user.
     */
    @Text(text = "Throttle Network Bandwidth (MB/HR)")
    Throttle_Network_Bandwidth_3MB26HR4,
    
   
    
    @Text(text = "Content Indexing Filters")
	CI_Filters,
	@Text(text = "Online Content Indexing for File System")
	Online_Content_Indexing_for_FileSystem,
	@Text(text = "Recommended Filters")
	RecommededFilters,
	Filters,
	@Text(text = "Application Read Size :")
	applicationreadSize,
	mediaRefreshing,
	/**
	 * Upper-case name for an ordinary prompt; it asks for one file type per line.
	 */
	@Text(text = "Please enter file types with new line as a separator")
	CI_ADD_FILTERS_TITLE,
    @Text(text = "Media")
    Media,
    @Text(text = "Mount Path")
    Mount_Path,
    @Text(text = "Client Answers")
    Client_Answers,
    RegistryKeySettings,
    @Text(text = "Set the Destination Path")
    Set_Destination,
    @Text(text = "CommCell")
    Commcell,
    @Text(text = "Edit")
    Edit,
    @Text(text = "Remap")
    Remap,
    @Text(text = "Remap Imported Mountpath")
    Remap_Imported_Mountpath,
    /**
     * Same text as Remap_Imported_Mountpath, kept under a separate key with an _1 suffix.
     */
    @Text(text = "Remap Imported Mountpath")
    Remap_Imported_Mountpath_1,    
    /**
     * Three literals joined with \n give a three-line prompt that ends with a yes/no question.
     */
    @Text(text = "Please note that this is a remap of already imported mount path.\n" +
            		"Remapping will require manually moving the data to the new mount path for proper functionality.\n" +
            		"Do you wish to continue?")
    Continue_Remap_Operation_Prompt,
    @Text(text = "Select a Target Library to Remap the Mount Path")
    Select_Target_Library_To_Remap,    
    @Text(text = "Target Library To Remap is same as Currently Set Library")
    Target_Library_To_Remap_Is_Same_as_Currently_Set_Library,    
    @Text(text = "Target Magnetic Library does not have any mount paths configured. Choose a different library")
    Target_Magnetic_Library_does_not_have_any_mount_paths,    
    /**
     * These remap rejections cover several mismatch cases: regular versus shared library in each
     * direction, and a general mount path type mismatch. The caller picks one.
     */
    @Text(text = "Current Library is Regular Magnetic. But selected library is Static Shared. Choose a different library")
    Regular_Share_Remap_Not_allowed,    
    @Text(text = "Current Library is Static Shared. But selected library is Regular Magnetic. Choose a different library")
    Share_Regular_Remap_Not_allowed,    
    @Text(text = "Current Library Mount Path Type is different from the selected library. Choose a different library")
    Mismatching_MountPath_Types_For_Remap,    
    @Text(text = "Unsupported MountPath Types for Remap Operation. No changes Made")
    Unsupported_MountPath_Types_For_Remap,    
    @Text(text = "MountPath Remap Failed")
    MountPath_Remap_Failed,    
    
    @Text(text = "Current MediaAgent")
    Current_Media_Agent,
    @Text(text = "Current Library")
    Current_Library,
    @Text(text = "Current Mountpath")
    Current_Mountpath,
    @Text(text = "Pre Export Command")
    Pre_Export_Command,
    @Text(text = "Post Export Command")
    Post_Export_Command,
    @Text(text = "Run Post Export Process for all attempts")
    Run_Post_Export_Process_all_attempts,
    
    @Text(text = "Select the source mount path for which Destination path has to be set")
    Select_Source_Mount_Path,
    @Text(text = "Select the source device for which Destination path has to be set")
    Select_Source_Device_Path,
    
    @Text(text = "Set New Client Name")
    Set_New_Client_Name,
    @Text(text = "There are no libraries configured")
    No_Libraries,
    /**
     * The name is in capitals while the text is a sentence-case note; only the text reaches the
     * screen.
     */
    @Text(text = "Note: Compression settings do not apply for NAS attached tape libraries")
    NAS_ATTACHED_NOTE,   
    @Text(text = "Specify job error decision rules")
    Specify_Job_Rules,
    /**
     * The name Enter_From_or_To is broader than the text, which only asks for a valid error code.
     */
    @Text(text = "Please enter valid Error Code.")
    Enter_From_or_To,
    @Text(text = "To value is less than From. Please specify a higher value.")
    To_Lessthan_From,
    @Text(text = "Please enter a valid File Pattern")
    Pattern_empty,
    @Text(text = "Please select a Job decision on Error")
    Select_Job_decision,
    @Text(text = "Please select a Database decision on Error")
    Select_DB_decision,
        
    @Text(text = "Add Job Error Decision Rule")
    Add_Rule,
    @Text(text = "Edit Job Error Decision Rule")
    Edit_Rule,    
    @Text(text = "Job Status on Errors")
    Error_Control,
    @Text(text = "Group Category")
    Group_Category,
    @Text(text = "Error Decision")
    Error_Decision,   
    @Text(text = "Error Threshold")
    Error_Threshold,
    @Text(text = "Add Job Error Threshold Rule")
    Add_Threshold,
    /**
     * Fragments such as "Apply threshold when " and "rules match" are meant to sit around other
     * controls. The trailing space on this one is part of the stored text.
     */
    @Text(text = "Apply threshold when ")
    Apply_threshold_when,
    @Text(text = "rules match")
    rules_match,   
    @Text(text = "Mark job as")
    Mark_job_as,
    @Text(text = "Mark database as")
    Mark_DB_as,
    @Text(text = "when")
    when,
    @Text(text = "Edit Job Error Threshold Rule")
    Edit_Threshold,
    /**
     * Threshold validation: the caller checks that a count or percentage is chosen and, for each,
     * that the value is above zero.
     */
    @Text(text = "Please select Count or Percentage")
    Validation_Count_Percentage,
    @Text(text = "Count value should be larger than zero.")
    Validation_Count,
    @Text(text = "Percentage value should be larger than zero.")
    Validation_Percentage,
    @Text(text = "Specify Percentage")
    Specify_Percentage,
    @Text(text = "Specify Count")
    Specify_Count,
    @Text(text = "Specified decision \"On Error\" already exists. Please choose a different one.")
    Choose_Alternate_Decision,
    /**
     * Three messages share the {0} rule placeholder. The wording separates adding, editing into a
     * subset, and editing into a superset.
     */
    @Text(text = "Error Decision Rule cannot be added as it is duplicate or subset of rule {0}")
    Error_Rule_Message,
    @Text(text = "Error Decision Rule cannot be edited as it is duplicate or subset of rule {0}")
    Error_Rule_Message_SubSet,
    @Text(text = "Error Decision Rule cannot be edited as rule {0} is duplicate or subset of selected rule")
    Error_Rule_Message_SuperSet,
    @Text(text = "All File Pattern")
    AllFilePattern,    
    @Text(text = "User Defined Pattern")
    UserDefinedPattern,
    @Text(text = "Sharepoint URL Pattern")
    sharepointURL,
    @Text(text = "All File Types")
    AllFileTypes,
    @Text(text = "User Defined Type")
    UserDefinedType,
    @Text(text = "Please select a Decision Rule")
    Decision_Rule_Selection,
    @Text(text = "Please select a Threshold")
    Decision_Threshold_Selection,
    @Text(text = "Decision Rule cannot be moved")
    Decision_Rule_Moved_Message,
    @Text(text = "Config Capabilities")
    Config_Capabilities,
    /**
     * Client_Config_Capabilities and CLIENT_OWNER_CAPABILITIES have identical text but remain
     * separate keys.
     */
    @Text(text = "Client Owner Capabilities")
    Client_Config_Capabilities,   
    @Text(text = "Group Owner Capabilities")
    Group_Config_Capabilities,    
    @Text(text = "Client Owner Capabilities")
    CLIENT_OWNER_CAPABILITIES,
    @Text(text = "Client Group Capabilities")
    Client_Group_Capabilities,    
    @Text(text = "Owner Capabilities")
    Owner_Capabilities,  
    /**
     * The leading asterisk is part of the displayed text.
     */
    @Text(text = "* This will set owner capabilities on clients which belong to this client group")
    Owner_Capabilities_Text,
    @Text(text = "* This will set owner permissions on clients which belong to this client group")
    Owner_Permissions_Text,
    @Text(text = "Note: Clients time zone is honored")
    clientgroup_operation_window_note,
    /**
     * Message for uniqueness of the number and percentage values across threshold rules; the check
     * itself is done elsewhere.
     */
    @Text(text = "The number and percentage of failed files must be unique for each threshold rule.")
    ThresholdRuleNumberAndPercentageValidationMessage,
    
    @Text(text = "Prevent administrators from viewing or downloading your data.")
    ENABLE_CLIENT_LOCK,
    @Text(text = "Privacy")
    Privacy,
    @Text(text = "Privacy Settings")
    PrivacySettings,
    @Text(text = "Lock Client")
    LOCK_CLIENT,
    @Text(text = "Unlock Client")
    UNLOCK_CLIENT,
    /**
     * {0}''s uses a doubled apostrophe. If this text goes through java.text.MessageFormat, that
     * prints as one apostrophe, while a lone apostrophe would start a quoted span and stop {0}
     * from being filled. The subtitles without placeholders use a single apostrophe.
     */
    @Text(text = "Confirm {0}''s password to lock the client")
    LOCK_CLIENT_TITLE,
    @Text(text = "This will prevent unauthorized access to your client's data")
    LOCK_CLIENT_SUBTITLE,
    @Text(text = "Confirm {0}''s password to unlock the client")
    UNLOCK_CLIENT_TITLE,
    @Text(text = "Unlocking the client will allow access to client's data as per role based security")
    UNLOCK_CLIENT_SUBTITLE,
    DataPruning,
    @Text(text = "Select a user/group and click Add")
    Select_User_And_Click,
    @Text(text = "Backup Copy")
    BACKUPCOPY,
    @Text(text = "IDA")
    IDA,
    
    
    @Text(text = "Operation level")
    Operation_level,
    @Text(text = "Allow Jobs To Run Past Blackout Window")
    Allow_Jobs_To_Run_Past_Operation_Window,
    
    @Text(text = "Use Token")
    USE_TOKEN,
    @Text(text = "URL Prefix")
    URL_PREFIX,
    @Text(text = "Nodes")
    Nodes,
    @Text(text = "Monitoring clients")
    MonitoringClients,
	/**
	 * This line is indented with a tab where its neighbours use spaces; the annotation still
	 * applies to Alerts.
	 */
	@Text(text = "Alerts")
    Alerts,
    @Text(text = "Settings")
    MiscSettings,
    
    
    @Text(text = "Create live sync storage policy")
    CreateLivesyncStoragePolicy,
    @Text(text = "Live Sync Storage Policy")
    LivesyncStoragePolicy,
    @Text(text = "Node1")
    Node1,
    @Text(text = "Node2")
    Node2,
    @Text(text = "Passive")
    Passive,
    /**
     * {0} is filled with the policy reference by the caller; the parentheses around it are part of
     * the text.
     */
    @Text(text = "Note: Edit the policy ({0}) to modify the schedules.")
    CommServeFailoverPolicyNote,
    @Text(text = "CommServe LiveSync data saving is in progress...")
    CommServeFailoverDataSaving,
    @Text(text = "Synchronization Schedule")
    FailoverSyncSchedule,
    @Text(text = "Live sync")
    LiveSync,
    @Text(text = "Synchronization Frequency")
    SyncInterval,
    @Text(text = "Use disaster recovery")
    UseDisasterRecovery,
    /**
     * Wording wrapped in <html> with <br> uses markup, not \n, for the line break, so it only
     * renders as intended in a component that interprets HTML.
     */
    @Text(text = "<html> Note: Use control panel DR Backup option to configure Disaster Recovery Backup<br>and then provide backup dump during failover.</html>")
    NoteForUseDisasterRecovery,
    @Text(text = "No data received")
    NoDataReceived,
    @Text(text = "<html>You must install the CommServe LiveSync package.<br>Please click on the link below to download the package.</html>")
    CommserveFailoverWelcomeMessage,
    @Text(text = "CommServe LiveSync package")
    CommServeFailoverPackage,
    @Text(text = "<html>CommServe LiveSync package is not installed.<br>Please install CommServe LiveSync package.</html>")
    CommServeFailoverPackageMessage,
    /**
     * The active and passive variants differ only in which node the user is told to restart.
     */
    @Text(text = "<html>Could not load CommServe LiveSync details.<br>Restart Services on the second instance of active node and try again.</html>")
    CommServeFailoverActiveInstanceConfigPendingMessage,
    @Text(text = "<html>Could not load CommServe LiveSync details.<br>Restart Services on the second instance of passive node(s) and try again.</html>")
    CommServeFailoverDRInstanceConfigPendingMessage,
    @Text(text = "Advanced CommServe LiveSync")
    AdvancedCommserveFailover,
    @Text(text = "Override failover sync schedule configuration")
    OverrideFailoverSync,
    @Text(text = "Monitoring Interval")
    MonitoringInterval,
    @Text(text = "Strike count")
    StrikeCount,
    @Text(text = "Metadata sync interval")
    MetadataSyncInterval,
    @Text(text = "Database dump location used for out of place restore")
    DatabaseDumpLocation,
    @Text(text = "Network")
    Network,
    @Text(text = "Failover Databases")
    FailoverDatabases,
    /**
     * The placeholder sits inside parentheses at the start of the message.
     */
    @Text(text = "({0}) database not selected under failover database list")
    FailoverDatabase,
    @Text(text = "Client Group")
    ClientGroup,
    @Text(text = "Network Gateway Group")
    ProxyGroup,
    @Text(text = "Test Failover")
    TestFailover,
    /**
     * Two literals concatenated into one HTML string; the <br> at the end of the first literal is
     * the only line break.
     */
    @Text(text = "<html>Note: To ensure seamless communication with the test CommServe,<br>" +
                               "ensure that clients in the above group(s) are not part of any production topology.</html>")
    TestFailoverNote,
    @Text(text = "Configure Network Gateway")
    ConfigureNetworkGateway,
    @Text(text = "Use Failover Clients")
    UsingFailoverClients,
    @Text(text = "<html>Note: Choose this option to use the SQL client installed in the CommServe host as network gateway.</html>")
    UsingFailoverClientsNote,
    @Text(text = "Domain name server update")
    DnsUpdate,
    @Text(text = "Use Existing Configuration")
    UseExistingConfiguration,
    @Text(text = "<html>Note: Choose this option to use an alternate method for re-pointing the clients after a failover.</html>")
    UseExistingConfigurationNote,
    @Text(text = "Manually Select Clients for External Client Group")
    ManuallyPickClients,
    /**
     * The parenthesised sentence warns the user that existing clients in the group are removed;
     * this enum only stores the warning.
     */
    @Text(text = "<html>Note: Enable this option if you want to manually add dedicated clients to the<br>" +
                               "selected Client Group. (Existing clients in the selected Client Group will be removed.)</html>")
    ManuallyPickClientsNote,
    /**
     * Validation messages for the domain name server options; each matches one of the option
     * labels that follow.
     */
    @Text(text = "Domain name server update info not selected.")
    DnsUpdateMessage,
    @Text(text = "Domain name servers cannot be blank.")
    DomainNameServerValidationMessage,
    @Text(text = "Domain name server information by script cannot be blank.")
    DomainNameServerScriptValidationMessage,
    @Text(text = "Via Proxy")
    ViaProxy,
    @Text(text = "Provide existing proxy info")
    ProvideExistingProxyInfo,
    @Text(text = "Specify Domain name servers")
    SpecifyDnsServers,
    @Text(text = "Update Domain name server information by script")
    UpdateDnsInformationByScript,
    @Text(text = "Run Cloud Readiness Workflow During Failover")
    RunCloudRreadinessWorkflow,
    @Text(text = "Enable CommServe Live Sync")
    EnableCommServeLiveSync,
    @Text(text = "Enable Autoscale")
    EnableAutoscale,
    @Text(text = "Hypervisor Client")
    HypervisorClient,
    @Text(text = "Connectivity")
    Connectivity,
    @Text(text = "Select a Hypervisor Client")
    Select_Hypervisor_Client,
    @Text(text = "Provide script location local to CommServe")
    ScriptLocation,
    /**
     * The label tells the user to put one server name per line, so the value read from that field
     * is expected to be newline-separated.
     */
    @Text(text = "Domain name server (Add each server name on a new line)")
    DnsServerName,
    @Text(text = "<html>Note: All local monitoring clients will be configured as a proxy<br>if no existing proxy clients are selected</html>")
    NoteForLocalMonitoringClients,
    @Text(text = "Note: Disabling backup activity will cause the subclient to be excluded from SLA.")
    Note_Backup_activity_disable,
    @Text(text = "Note: This is a read-only CommServe. Options are unavailable and only the restore activity is enabled.")
    Note_Activities_disabled_for_read_only_commserve,
    @Text(text = "Note: This is a test CommServe. Options are unavailable and only the restore activity is enabled.")
    Note_Activities_disabled_for_test_commserve,
    @Text(text = "Cleanup Operation")
    Operation_Window_Cleanup,  
    /**
     * ENABLE_ACTIVITY and DISABLE_ACTIVITY take the activity name as {0}; the space before the
     * question mark is part of the stored text.
     */
    @Text(text = "Are you sure you want to enable {0} ?")
    ENABLE_ACTIVITY,
    @Text(text = "Are you sure you want to disable {0} ?")
    DISABLE_ACTIVITY,
    /**
     * Single connecting words, meant to be joined with other strings when a sentence is built from
     * parts.
     */
    @Text(text = "on")
    On,
    @Text(text = "and")
    And,
    @Text(text = "Do not run days of week and time interval")
    Do_Not_Run_Days_Of_Week_And_Time_Interval,
    @Text(text = "Agent Name")
    Agent_Name,
    /**
     * The name All_Jobs holds just "All", so the same word cannot be reused for a non-job context
     * without its own key.
     */
    @Text(text = "All")
    All_Jobs,
    @Text(text = "Manage Windows OS updates")
    EnableWindowsPatching,
    @Text(text = "Install Windows OS updates during the installation of a Telnerex feature release or a maintenance release.")
    EnableWindowsPatchingToolTip,
    @Text(text = "Manage Microsoft SQL Server updates")
    EnableMSSQLPatching,
    @Text(text = "Install Microsoft SQL Server updates during the installation of a Telnerex feature release.")
    EnableMSSQLPatchingToolTip,
    @Text(text = "Use Network Gateway")
    NetworkGateway,
    @Text(text = "<html>Note: Choose this option to specify dedicated network gateway to route requests and responses<br>between the CommServe and clients.</html>")
    NetworkGatewayNote,
    @Text(text = "Network Gateway client cannot be blank")
    NetworkClientEmpty,
    @Text(text = "Confirm Network Connectivity Settings")
    Verify_Connectivity_Settings,
    /**
     * Three literals build one HTML message. <br><br> leaves a blank line before the opt-out
     * sentence, and \" quotes the option name.
     */
    @Text(text = "<html>Note that the default configuration is to use Network Gateway and will reconfigure<br>" + 
                  	"all communication to CommServe to use the Network Gateway clients.<br><br>" +
                    "To opt out of this setting, select the \"Use Existing Configuration\" option</html>")
    Connectivity_Warning_Message,    
    
    
     /**
      * Last constant; localise=false sets it apart from the message entries. It is also the
      * argument passed to CVResourceBundle.getBundle, so it must remain a constant of this enum.
      */
     @Text(localise=false)
     _END_
     ;
     /**
      * Java initialises enum constants before other static fields, so _END_ already exists when
      * this initialiser runs. The field is shared by all constants and replaced only by resetRb.
      */
     @Text(localise=false)
     static ResourceBundle rb = CVResourceBundle.getBundle(_END_);
     /**
      * Per-constant cache of the resolved string; null means not yet resolved or cleared by
      * setIsLocalChanged.
      */
     @Text(localise=false)
     String i18n = null;

     /**
      * Returns the cached string if there is one; otherwise it resolves through EnumUtil against
      * the current rb and keeps the result. Later bundle reloads are not seen until the cache is
      * cleared.
      */
     public String getI18n()
     {
         // The null test is the only cache check. If EnumUtil returns null, nothing is effectively
         // cached and the next call asks again.
         if (i18n == null)
         {
            // Uses whichever bundle rb holds at this moment. A constant first read before resetRb
            // keeps its old text even after the reload.
            i18n = EnumUtil.getI18n(rb, this);
         }
        // Returns the cached value, which may be null if EnumUtil gave null.
        return i18n;
     }
     /**
      * Reloads the shared bundle but does not touch any constant's cached i18n. Constants already
      * resolved keep their earlier text until setIsLocalChanged is called on them.
      */
     public static void resetRb()
     {
         // Same lookup as the static initialiser, with _END_ as the argument, so the reload
         // follows the same path as the first load.
         rb = CVResourceBundle.getBundle(_END_);
     }   
     /**
      * Clears only this constant's cache, so the next getI18n resolves again against whatever rb
      * holds then. To take effect across the board it must be called on each constant in use.
      */
     public void setIsLocalChanged()
     {
         // Setting null is what makes getI18n run the lookup again; no other state is reset.
         i18n = null;
     }
}
