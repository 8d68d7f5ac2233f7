package telnerex.components;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum StringBank implements I18nAware {

	@Text(text = "DELETE")
	DELETE,

	@Text(text = "BROWSE")
	BROWSE,

	@Text(text = "CONTENTS OF SUBCLIENT 1")
	CONTENTS_OF_SUBCLIENT_1,

	@Text(text = "MUSIC")
	MUSIC,

	@Text(text = "PICTURES")
	PICTURES,

	@Text(text = "DESKTOP")
	DESKTOP,

	@Text(text = "DOCUMENTS")
	DOCUMENTS,

	@Text(text = "VIDEOS")
	VIDEOS,

	@Text(text = "DROPBOX")
	DROPBOX,

	@Text(text = "OneDrive")
	OneDrive,

	@Text(text = "iCloudDrive")
	iCloudDrive,

	@Text(text = "GoogleDrive")
	GoogleDrive,

	@Text(text = "EDGEDRIVE")
	EDGEDRIVE,

	@Text(text = "WARNING")
	WARNING,

	@Text(text = "EXCLUDE THESE FILES 1")
	EXCLUDE_THESE_FILES_1,

	@Text(text = "EXCEPT FOR THESE 1")
	EXCEPT_FOR_THESE_1,

	@Text(text = "ADD")
	ADD,

	@Text(text = "ADD FILTER PATH WARNING")
	ADD_FILTER_PATH_WARNING,

	@Text(text = "ADD EXCEPT FILTER PATH WARNING")
	ADD_EXCEPT_FILTER_PATH_WARNING,

	@Text(text = "PLEASE ENTER FILE 1")
	PLEASE_ENTER_FILE_1,

	@Text(text = "INVALID EXCEPTION 1")
	INVALID_EXCEPTION_1,

	@Text(text = "ExtendStoragePolicyRetention")
	ExtendStoragePolicyRetention,

	@Text(text = "Retention Mode")
	Retention_Mode,

	@Text(text = "Job Based Retention Recommendation")
	Job_Based_Retention_Recommendation,

	@Text(text = "Minimum Retention Based On File Modification Time")
	Minimum_Retention_Based_On_File_Modification_Time,

	@Text(text = "Retain Objects For")
	Retain_Objects_For,

	@Text(text = "Retain Objects Indefinitely")
	Retain_Objects_Indefinitely,

	@Text(text = "Job Based Retention")
	Job_Based_Retention,

	@Text(text = "Job Based Retain Jobs For")
	Job_Based_Retain_Jobs_For,

	@Text(text = "Job Based Retain Jobs Indefinitely")
	Job_Based_Retain_Jobs_Indefinitely,

	@Text(text = "IacceptTherisk")
	IacceptTherisk,

	@Text(text = "ArchiveSelectionChangeConfirmMessage")
	ArchiveSelectionChangeConfirmMessage,

	@Text(text = "Deleted Item Retention")
	Deleted_Item_Retention,

	@Text(text = "RetainItemsSelectionChangeConfirmMessage")
	RetainItemsSelectionChangeConfirmMessage,

	@Text(text = "RETAIN")
	RETAIN,

	@Text(text = "Versions")
	Versions,

	@Text(text = "File Versions")
	File_Versions,

	@Text(text = "Select Retention Mode Error")
	Select_Retention_Mode_Error,

	@Text(text = "ExtendRetentionValidationMessage")
	ExtendRetentionValidationMessage,

	@Text(text = "CONFIRM")
	CONFIRM,

	@Text(text = "ExtendStoragePolicyRetentionConfirmMessage")
	ExtendStoragePolicyRetentionConfirmMessage,

	@Text(text = "ENTER CONFIRMATION TEXT 1")
	ENTER_CONFIRMATION_TEXT_1,

	@Text(text = "DEFAULT 1")
	DEFAULT_1,

	@Text(text = "SYSTEM STATE 1")
	SYSTEM_STATE_1,

	@Text(text = "Processing")
	Processing,

	@Text(text = "EDIT")
	EDIT,

	@Text(text = "GENERAL")
	GENERAL,

	@Text(text = "SECURITY")
	SECURITY,

	@Text(text = "NAME 1")
	NAME_1,

	@Text(text = "IDATAAGENT2")
	IDATAAGENT2,

	@Text(text = "DEFAULT")
	DEFAULT,

	@Text(text = "SUBCLIENT")
	SUBCLIENT,

	@Text(text = "TYPE")
	TYPE,

	@Text(text = "STORAGE POLICY")
	STORAGE_POLICY,

	@Text(text = "PROPERTIES")
	PROPERTIES,

	@Text(text = "NAME")
	NAME,

	@Text(text = "IDATAAGENT")
	IDATAAGENT,

	@Text(text = "Synchronize")
	Synchronize,

	@Text(text = "CONTENT")
	CONTENT,

	@Text(text = "LBL NUM OF DATA STREAMS")
	LBL_NUM_OF_DATA_STREAMS,

	@Text(text = "PREBACKUP PROCESS 1")
	PREBACKUP_PROCESS_1,

	@Text(text = "POSTBACKUP PROCESS 1")
	POSTBACKUP_PROCESS_1,

	@Text(text = "KB 1")
	KB_1,

	@Text(text = "Preserve file access time")
	use_onepass_preseve_access_time,

	@Text(text = "STORAGE DEVICE")
	STORAGE_DEVICE,

	@Text(text = "FILTERS 1")
	FILTERS_1,

	@Text(text = "PRE POST PROCESS")
	PRE_POST_PROCESS,

	@Text(text = "ACTIVITY CONTROL")
	ACTIVITY_CONTROL,

	@Text(text = "SERVER 1")
	SERVER_1,

	@Text(text = "ADVANCED OPTIONS2")
	ADVANCED_OPTIONS2,

	@Text(text = "Performance")
	Performance,

	@Text(text = "USE VSS 1")
	USE_VSS_1,

	@Text(text = "AVAILABLE SNAP ENGINES")
	AVAILABLE_SNAP_ENGINES,

	@Text(text = "PLEASE ENTER VALID SUBCLIENT")
	PLEASE_ENTER_VALID_SUBCLIENT,

	@Text(text = "NO LEADING 2")
	NO_LEADING_2,

	@Text(text = "PLEASE SELECT SP FOR SUBCLIENT 1")
	PLEASE_SELECT_SP_FOR_SUBCLIENT_1,

	@Text(text = "PLEASE CHOOSE CONTENT 2")
	PLEASE_CHOOSE_CONTENT_2,

	@Text(text = "ERROR")
	ERROR,

	@Text(text = "DiskcleanUPIntelliSnapMessage")
	DiskcleanUPIntelliSnapMessage,

	@Text(text = "ExtendStoragePolicyRetentionIntelliSnapMessage")
	ExtendStoragePolicyRetentionIntelliSnapMessage,

	@Text(text = "DiskcleanUPExtendStoragePolicyMessage")
	DiskcleanUPExtendStoragePolicyMessage,

	@Text(text = "Archive All Files Warning Message")
	Archive_All_Files_Warning_Message,

	@Text(text = "Archive All Files Confirmation Text")
	Archive_All_Files_Confirmation_Text,

	@Text(text = "USER NAME")
	USER_NAME,

	@Text(text = "EnableDelayStubbingUntilArchivedDataIsProtectedInanotherCopy")
	EnableDelayStubbingUntilArchivedDataIsProtectedInanotherCopy,

	@Text(text = "ADVANCED")
	ADVANCED,

	@Text(text = "EnableRedundancyCheckForArchivedDataConfirmMessage")
	EnableRedundancyCheckForArchivedDataConfirmMessage,

	@Text(text = "Please enter valid value for True up Fields")
	Please_enter_valid_value_for_True_up_Fields,

	@Text(text = "Automatically Use Optimal Number Of Data Readers")
	Automatically_Use_Optimal_Number_Of_Data_Readers,

	@Text(text = "Use Data Readers 1")
	Use_Data_Readers_1,

	@Text(text = "Use Data Readers 2")
	Use_Data_Readers_2,

	@Text(text = "ENABLE FOLDER LEVEL MULTI THREADING FOR UNIX")
	ENABLE_FOLDER_LEVEL_MULTI_THREADING_FOR_UNIX,

	@Text(text = "FOLDER LEVEL THREAD COUNT FOR UNIX")
	FOLDER_LEVEL_THREAD_COUNT_FOR_UNIX,

	@Text(text = "SoftwareCompressionPanel Note")
	SoftwareCompressionPanel_Note,

	@Text(text = "CLIENT COMPUTERS 1")
	CLIENT_COMPUTERS_1,

	@Text(text = "NEW SUBCLIENT")
	NEW_SUBCLIENT,

	@Text(text = "CLONE")
	CLONE,

	@Text(text = "SUBCLIENT NAME")
	SUBCLIENT_NAME,

	@Text(text = "ALL TASKS")
	ALL_TASKS,

	@Text(text = "UnknownError")
	UnknownError,

	@Text(text = "EVENT 1")
	EVENT_1,

	@Text(text = "JOB SCHEDULE 1")
	JOB_SCHEDULE_1,

	@Text(text = "COMMCELL SUMMARY 1")
	COMMCELL_SUMMARY_1,

	@Text(text = "SCRATCH POOL 1")
	SCRATCH_POOL_1,

	@Text(text = "MEDIA IN LIBRARY 1")
	MEDIA_IN_LIBRARY_1,

	@Text(text = "MEDIA PREDICTION")
	MEDIA_PREDICTION,

	@Text(text = "NAS NDMP BACKUP 1")
	NAS_NDMP_BACKUP_1,

	@Text(text = "JOBS IN SP COPIES 1")
	JOBS_IN_SP_COPIES_1,

	@Text(text = "LICENSE SUMMARY 1")
	LICENSE_SUMMARY_1,

	@Text(text = "USER CAPABILITY 1")
	USER_CAPABILITY_1,

	@Text(text = "JOB SUMMARY 1")
	JOB_SUMMARY_1,

	@Text(text = "STANDARD 1")
	STANDARD_1,

	@Text(text = "RESTORE")
	RESTORE,

	@Text(text = "ERASE BACKUP MIGRATED DATA 1")
	ERASE_BACKUP_MIGRATED_DATA_1,

	@Text(text = "CLIENT2")
	CLIENT2,

	@Text(text = "DISCOMM MSG")
	DISCOMM_MSG,

	@Text(text = "COMMENT")
	COMMENT,

	@Text(text = "NOTE")
	NOTE,

	@Text(text = "NO PATCHES")
	NO_PATCHES,

	@Text(text = "N SLASH A")
	N_SLASH_A,

	@Text(text = "NOT APPLICABLE")
	NOT_APPLICABLE,

	@Text(text = "STORAGE POLICY2")
	STORAGE_POLICY2,

	@Text(text = "BACKUP SET2")
	BACKUP_SET2,

	@Text(text = "CONFIRM DELETE")
	CONFIRM_DELETE,

	@Text(text = "ADD DOT 1")
	ADD_DOT_1,

	@Text(text = "CLOSE")
	CLOSE,

	@Text(text = "CONFIRMATION 1")
	CONFIRMATION_1,

	@Text(text = "CHANGE")
	CHANGE,

	@Text(text = "UNKNOWN 1")
	UNKNOWN_1,

	@Text(text = "VOLUME EXPLORER 1")
	VOLUME_EXPLORER_1,

	@Text(text = "DETECT 1")
	DETECT_1,

	@Text(text = "HOST COLON 1")
	HOST_COLON_1,

	@Text(text = "OK")
	OK,

	@Text(text = "CANCEL")
	CANCEL,

	@Text(text = "HELP")
	HELP,

	@Text(text = "SELECT ALL 1")
	SELECT_ALL_1,

	@Text(text = "RECOVERY 1")
	RECOVERY_1,

	@Text(text = "DETAILS DOT 1")
	DETAILS_DOT_1,

	@Text(text = "RECOVER")
	RECOVER,

	@Text(text = "MAKE SNAPSHOT ACTIVE 1")
	MAKE_SNAPSHOT_ACTIVE_1,

	@Text(text = "MAKE SNAPSHOT INACTIVE 1")
	MAKE_SNAPSHOT_INACTIVE_1,

	@Text(text = "COPYBACK 1")
	COPYBACK_1,

	@Text(text = "MOUNT SNAPSHOT 1")
	MOUNT_SNAPSHOT_1,

	@Text(text = "BACKUP")
	BACKUP,

	@Text(text = "SNAPSHOT 2")
	SNAPSHOT_2,

	@Text(text = "QR VOLUME CREATION")
	QR_VOLUME_CREATION,

	@Text(text = "JOB TYPE")
	JOB_TYPE,

	@Text(text = "OPTIONS 2")
	OPTIONS_2,

	@Text(text = "SOURCE VOLUME 1")
	SOURCE_VOLUME_1,

	@Text(text = "DESTINATION VOLUME 1")
	DESTINATION_VOLUME_1,

	@Text(text = "ADVANCED OPTIONS COLON")
	ADVANCED_OPTIONS_COLON,

	@Text(text = "CLIENT COMPUTER2")
	CLIENT_COMPUTER2,

	@Text(text = "SUBCLIENT2")
	SUBCLIENT2,

	@Text(text = "TASK DETAILS")
	TASK_DETAILS,

	@Text(text = "FULL")
	FULL,

	@Text(text = "INCREMENTAL")
	INCREMENTAL,

	@Text(text = "QR VOLUME 1")
	QR_VOLUME_1,

	@Text(text = "VOLUME 2")
	VOLUME_2,

	@Text(text = "DESTINATION VOLUME 2")
	DESTINATION_VOLUME_2,

	@Text(text = "DESTINATION MOUNT POINT 1")
	DESTINATION_MOUNT_POINT_1,

	@Text(text = "VOLUMES COLON 1")
	VOLUMES_COLON_1,

	@Text(text = "ADD VOLUME 1")
	ADD_VOLUME_1,

	@Text(text = "CLIENT")
	CLIENT,

	@Text(text = "MOUNT PATH 1")
	MOUNT_PATH_1,

	@Text(text = "CAPACITY 1")
	CAPACITY_1,

	@Text(text = "SUCCESS 1")
	SUCCESS_1,

	@Text(text = "ADD APP 1")
	ADD_APP_1,

	@Text(text = "DELETE VOLUME 1")
	DELETE_VOLUME_1,

	@Text(text = "DELETE APP 1")
	DELETE_APP_1,

	@Text(text = "SELECT 1")
	SELECT_1,

	@Text(text = "EXECUTION HOST 1")
	EXECUTION_HOST_1,

	@Text(text = "DESTINATION HOST 1")
	DESTINATION_HOST_1,

	@Text(text = "DESTINATION PATH 2")
	DESTINATION_PATH_2,

	@Text(text = "EXPLORE")
	EXPLORE,

	@Text(text = "RESTORE ALL SELECTED")
	RESTORE_ALL_SELECTED,

	@Text(text = "APPLY 1")
	APPLY_1,

	@Text(text = "MOUNT POINT")
	MOUNT_POINT,

	@Text(text = "INPUT ERROR 1")
	INPUT_ERROR_1,

	@Text(text = "VERSION")
	VERSION,

	@Text(text = "AUTHENTICATION")
	AUTHENTICATION,

	@Text(text = "CONFIGURE")
	CONFIGURE,

	@Text(text = "SOURCE CLIENT 1")
	SOURCE_CLIENT_1,

	@Text(text = "APPLICATIONS 1")
	APPLICATIONS_1,

	@Text(text = "SUSPENDED 1")
	SUSPENDED_1,

	@Text(text = "EXPIRED 1")
	EXPIRED_1,

	@Text(text = "WAITING 1")
	WAITING_1,

	@Text(text = "USER ACCOUNT 2")
	USER_ACCOUNT_2,

	@Text(text = "SELECTED")
	SELECTED,

	@Text(text = "APPLICATION 1")
	APPLICATION_1,

	@Text(text = "ENTER BACKUP DETAILS")
	ENTER_BACKUP_DETAILS,

	@Text(text = "SIZE")
	SIZE,

	@Text(text = "MODIFIED")
	MODIFIED,

	@Text(text = "FILE")
	FILE,

	@Text(text = "A SUBCLIENT 2")
	A_SUBCLIENT_2,

	@Text(text = "QR VOLUME RECOVERY 1")
	QR_VOLUME_RECOVERY_1,

	@Text(text = "VIEW 1")
	VIEW_1,

	@Text(text = "VIEW SCHEDULES")
	VIEW_SCHEDULES,

	@Text(text = "SUBCLIENT PROPERTIES 1")
	SUBCLIENT_PROPERTIES_1,

	@Text(text = "CREATING NEW SUBCLIENT 1")
	CREATING_NEW_SUBCLIENT_1,

	@Text(text = "COMPRESSION ON")
	COMPRESSION_ON,

	@Text(text = "ALLOW MULTI READER")
	ALLOW_MULTI_READER,

	@Text(text = "CLIENT COMPUTER")
	CLIENT_COMPUTER,

	@Text(text = "AGENT TYPE 1")
	AGENT_TYPE_1,

	@Text(text = "SUBCLIENT NAME2")
	SUBCLIENT_NAME2,

	@Text(text = "QR POLICY 1")
	QR_POLICY_1,

	@Text(text = "DEVICE NAME 2")
	DEVICE_NAME_2,

	@Text(text = "NEWLINE DO YOU WANT TO PROCEED")
	NEWLINE_DO_YOU_WANT_TO_PROCEED,

	@Text(text = "DEVICE NAME 1")
	DEVICE_NAME_1,

	@Text(text = "NO 1")
	NO_1,

	@Text(text = "YES 1")
	YES_1,

	@Text(text = "SCRATCH POOL 2")
	SCRATCH_POOL_2,

	@Text(text = "LUN COLON")
	LUN_COLON,

	@Text(text = "BACKUP OPTIONS 1")
	BACKUP_OPTIONS_1,

	@Text(text = "MOUNT PATH 2")
	MOUNT_PATH_2,

	@Text(text = "STATE 2")
	STATE_2,

	@Text(text = "USER ACCOUNT 1")
	USER_ACCOUNT_1,

	@Text(text = "SERVER NAME")
	SERVER_NAME,

	@Text(text = "ENTER USER ACCOUNT DETAILS")
	ENTER_USER_ACCOUNT_DETAILS,

	@Text(text = "INFINITE")
	INFINITE,

	@Text(text = "DAYS2")
	DAYS2,

	@Text(text = "UPDATE 1")
	UPDATE_1,

	@Text(text = "ADD 1")
	ADD_1,

	@Text(text = "DELETE 1")
	DELETE_1,

	@Text(text = "QR RECOVERY 1")
	QR_RECOVERY_1,

	@Text(text = "ERROR 1")
	ERROR_1,

	@Text(text = "UNKNOWN 2")
	UNKNOWN_2,

	@Text(text = "SUSPEND 1")
	SUSPEND_1,

	@Text(text = "REFRESH")
	REFRESH,

	@Text(text = "RESUME 1")
	RESUME_1,

	@Text(text = "LIST MEDIA")
	LIST_MEDIA,

	@Text(text = "QUICK LIST MEDIA")
	QUICK_LIST_MEDIA,

	@Text(text = "TRANSACTION LOG")
	TRANSACTION_LOG,

	@Text(text = "TRANSACTION LOG NO TRUNCATION")
	TRANSACTION_LOG_NO_TRUNCATION,

	@Text(text = "DIFFERENTIAL")
	DIFFERENTIAL,

	@Text(text = "SYNTHETIC FULL")
	SYNTHETIC_FULL,

	@Text(text = "PREDICT MEDIA")
	PREDICT_MEDIA,

	@Text(text = "NO DATA TO RESTORE 1")
	NO_DATA_TO_RESTORE_1,

	@Text(text = "RECOVER ALL SELECTED 1")
	RECOVER_ALL_SELECTED_1,

	@Text(text = "RAW DEVICE")
	RAW_DEVICE,

	@Text(text = "FILE SET")
	FILE_SET,

	@Text(text = "IBMiQSYS")
	IBMiQSYS,

	@Text(text = "IBMiConfigObjectPrefix")
	IBMiConfigObjectPrefix,

	@Text(text = "IBMiSecurityObjectPrefix")
	IBMiSecurityObjectPrefix,

	@Text(text = "QDLS")
	QDLS,

	@Text(text = "FOLDER")
	FOLDER,

	@Text(text = "DIRECTORY")
	DIRECTORY,

	@Text(text = "Activate")
	ACTIVATE,

	@Text(text = "Reconfigure")
	RECONFIGURE,

	@Text(text = "Schedules")
	SCHEDULES,

	@Text(text = "View Log File")
	VIEW_LOG_FILE,

	@Text(text = "Release License")
	CLEAN_CLIENT,

	@Text(text = "Clone")
	CLONE_POLICY,

	@Text(text = "Associate with Schedule Policy")
	ASSOCIATE_WITH_SCHEDULE,

	@Text(text = "No Precedence")
	NO_PRECEDENCE,

	@Text(text = "List Media")
	FIND_MEDIA,

	@Text(text = "Are you sure you want to delete {0}?")
	CONFIRM_DELETE_OF,

	@Text(text = "Type \"{0}\" to confirm the delete of {1}.")
	TYPE_CONFIRM_DELETE,

	@Text(text = "Pre/Post commands run with the credentials of a user account: enter the user name and password.")
	PRE_POST_USER_WARNING,

	@Text(text = "Push the firewall configuration to the clients now?")
	PUSH_FIREWALL_CONFIRMATION,

	@Text(text = "Up to Date")
	Up_to_Date,

	@Text(text = "Needs Updates")
	Needs_Updates,

	@Text(text = "Ahead of Cache")
	Ahead_of_Cache,

	@Text(text = "Critical")
	Severity_Critical,

	@Text(text = "Major")
	Severity_Major,

	@Text(text = "Minor")
	Severity_Minor,

	@Text(text = "Information")
	Severity_Information,

	@Text(text = "THE START TIME MUST BE EARLIER THAN THE END TIME")
	THE_START_TIME_MUST_BE_EARLIER_THAN_THE_END_TIME,

	@Text(text = "FIND FILES NOTE")
	FIND_FILES_NOTE,

	@Text(text = "FILE NAME 1")
	FILE_NAME_1,

	@Text(text = "Search With Folders")
	Search_With_Folders,

	@Text(text = "VM Name Pattern")
	VM_Name_Pattern,

	@Text(text = "Volume Name Pattern")
	Volume_Name_Pattern,

	@Text(text = "NAME PATTERN")
	NAME_PATTERN,

	@Text(text = "SEARCH FOR GUEST FILES FOR VSA")
	SEARCH_FOR_GUEST_FILES_FOR_VSA,

	@Text(text = "NEW BROWSE")
	NEW_BROWSE,

	@Text(text = "CREATE CLONE")
	CREATE_CLONE,

	@Text(text = "RESTORE OnPremise")
	RESTORE_OnPremise,

	@Text(text = "Copy All Selected")
	Copy_All_Selected,

	@Text(text = "Instant Clone Options")
	Instant_Clone_Options,

	@Text(text = "CloneOptions")
	CloneOptions,

	@Text(text = "Browse And Copy Options")
	Browse_And_Copy_Options,

	@Text(text = "Copy To Title")
	Copy_To_Title,

	@Text(text = "VIRTUAL SERVER 1")
	VIRTUAL_SERVER_1,

	@Text(text = "DATABASE")
	DATABASE,

	@Text(text = "CLONE ENV BROWSE OPTIONS")
	CLONE_ENV_BROWSE_OPTIONS,

	@Text(text = "Browse PIT Warning For Oracle SAP")
	Browse_PIT_Warning_For_Oracle_SAP,

	@Text(text = "THE LATEST DATA 1")
	THE_LATEST_DATA_1,

	@Text(text = "DATA FOR 3")
	DATA_FOR_3,

	@Text(text = "DATA FOR 2")
	DATA_FOR_2,

	@Text(text = "THE FROM TIME MUST BE EARLIER THAN THE TO TIME")
	THE_FROM_TIME_MUST_BE_EARLIER_THAN_THE_TO_TIME,

	@Text(text = "RESTORE CURRENT SELECTED")
	RESTORE_CURRENT_SELECTED,

	@Text(text = "DATA FOR 4")
	DATA_FOR_4,

	@Text(text = "Storage Policy Copy")
	Storage_Policy_Copy,

	@Text(text = "NEW BROWSE 1")
	NEW_BROWSE_1,

	@Text(text = "RECOVER ALL SELECTED DOTS 1")
	RECOVER_ALL_SELECTED_DOTS_1,

	@Text(text = "CURRENT SELECTED 1")
	CURRENT_SELECTED_1,

	@Text(text = "DATA FOR 1")
	DATA_FOR_1,

	@Text(text = "FIND")
	FIND,

	@Text(text = "RESTORE SELECTED 1")
	RESTORE_SELECTED_1,

	@Text(text = "RETRIEVE")
	RETRIEVE,

	@Text(text = "RETRIEVE SELECTED")
	RETRIEVE_SELECTED,

	@Text(text = "RETRIEVE CURRENT SELECTED")
	RETRIEVE_CURRENT_SELECTED,

	@Text(text = "SELECT SUBSITES")
	SELECT_SUBSITES,

	@Text(text = "RETRIEVE ALL SELECTED")
	RETRIEVE_ALL_SELECTED,

	@Text(text = "THERE ARE NO ITEMS 1")
	THERE_ARE_NO_ITEMS_1,

	@Text(text = "PLEASE GIVE VALID SYNCHRONOUS COPY 1")
	PLEASE_GIVE_VALID_SYNCHRONOUS_COPY_1,

	@Text(text = "SYNCHRONOUS COPY PRECEDENCE 1")
	SYNCHRONOUS_COPY_PRECEDENCE_1,

	@Text(text = "TIME ZONE COLON 1")
	TIME_ZONE_COLON_1,

	@Text(text = "DAY 1")
	DAY_1,

	@Text(text = "WEEK 1")
	WEEK_1,

	@Text(text = "MONTH 1")
	MONTH_1,

	@Text(text = "Year")
	Year,

	@Text(text = "Relative Time")
	Relative_Time,

	@Text(text = "Absolute Time")
	Absolute_Time,

	@Text(text = "LAST 1")
	LAST_1,

	@Text(text = "Create Folder")
	Create_Folder,

	@Text(text = "DESCRIPTION 1")
	DESCRIPTION_1,

	@Text(text = "USER COLON 1")
	USER_COLON_1,

	@Text(text = "OBJECTS 1")
	OBJECTS_1,

	@Text(text = "DELETE FOLDER WARNING MSG")
	DELETE_FOLDER_WARNING_MSG,

	@Text(text = "GROUP NAME 1")
	GROUP_NAME_1,

	@Text(text = "DESCRIPTION 2")
	DESCRIPTION_2,

	@Text(text = "SG Name Empty")
	SG_Name_Empty,

	@Text(text = "Folder {0}")
	Folder_1100121,

	@Text(text = "FOLDER NAME 1")
	FOLDER_NAME_1,

	@Text(text = "ALL ENTITIES")
	ALL_ENTITIES,

	@Text(text = "ENTITIES IN THIS FOLDER")
	ENTITIES_IN_THIS_FOLDER,

	@Text(text = "LOADING DOTS")
	LOADING_DOTS,

	@Text(text = "Client Computer Groups")
	Client_Computer_Groups,

	@Text(text = "Workflows")
	Workflows,

	@Text(text = "HISTORY 1")
	HISTORY_1,

	@Text(text = "ADD BOOKMARK 1")
	ADD_BOOKMARK_1,

	@Text(text = "GO 1")
	GO_1,

	@Text(text = "Associate Agents")
	Associate_Agents,

	@Text(text = "CHUNK SIZE 1")
	CHUNK_SIZE_1,

	@Text(text = "EVERY")
	EVERY,

	@Text(text = "STATUS OF SID 1")
	STATUS_OF_SID_1,

	@Text(text = "SELECT BACKUP TYPE 1")
	SELECT_BACKUP_TYPE_1,

	@Text(text = "CANT PERFORM BACKUP 1")
	CANT_PERFORM_BACKUP_1,

	@Text(text = "ENABLED 1")
	ENABLED_1,

	@Text(text = "DISABLED")
	DISABLED,

	@Text(text = "DATA PROTECTION")
	DATA_PROTECTION,

	@Text(text = "AUXILIARY COPY")
	AUXILIARY_COPY,

	@Text(text = "START TIME")
	START_TIME,

	@Text(text = "START 1")
	START_1,

	@Text(text = "MONTHLY 1")
	MONTHLY_1,

	@Text(text = "WEEKLY 1")
	WEEKLY_1,

	@Text(text = "DAILY 1")
	DAILY_1,

	@Text(text = "NA")
	NA,

	@Text(text = "ON MONTHS 1")
	ON_MONTHS_1,

	@Text(text = "MONDAY 1")
	MONDAY_1,

	@Text(text = "TUESDAY 1")
	TUESDAY_1,

	@Text(text = "WEDNESDAY 1")
	WEDNESDAY_1,

	@Text(text = "THURSDAY 1")
	THURSDAY_1,

	@Text(text = "FRIDAY 1")
	FRIDAY_1,

	@Text(text = "SATURDAY 1")
	SATURDAY_1,

	@Text(text = "SUNDAY 1")
	SUNDAY_1,

	@Text(text = "FIRST 2")
	FIRST_2,

	@Text(text = "SECOND 1")
	SECOND_1,

	@Text(text = "THIRD 1")
	THIRD_1,

	@Text(text = "FOURTH 1")
	FOURTH_1,

	@Text(text = "LAST 2")
	LAST_2,

	@Text(text = "WEEKDAY 1")
	WEEKDAY_1,

	@Text(text = "WEEKEND DAY 1")
	WEEKEND_DAY_1,

	@Text(text = "JANUARY 1")
	JANUARY_1,

	@Text(text = "FEBRUARY 1")
	FEBRUARY_1,

	@Text(text = "MARCH 1")
	MARCH_1,

	@Text(text = "APRIL 1")
	APRIL_1,

	@Text(text = "MAY 1")
	MAY_1,

	@Text(text = "JUNE 1")
	JUNE_1,

	@Text(text = "JULY 1")
	JULY_1,

	@Text(text = "AUGUST 1")
	AUGUST_1,

	@Text(text = "SEPTEMBER 1")
	SEPTEMBER_1,

	@Text(text = "OCTOBER 1")
	OCTOBER_1,

	@Text(text = "NOVEMBER 1")
	NOVEMBER_1,

	@Text(text = "DECEMBER 1")
	DECEMBER_1,

	@Text(text = "ENABLE 1")
	ENABLE_1,

	@Text(text = "DISABLE 1")
	DISABLE_1,

	@Text(text = "ADD ALERT 1")
	ADD_ALERT_1,

	@Text(text = "MODIFY ALERT 1")
	MODIFY_ALERT_1,

	@Text(text = "DELETE ALERT")
	DELETE_ALERT,

	@Text(text = "DATA RECOVERY")
	DATA_RECOVERY,

	@Text(text = "EXPORT MEDIA")
	EXPORT_MEDIA,

	@Text(text = "DRIVE CLEANING")
	DRIVE_CLEANING,

	@Text(text = "ARCHIVE CHECK")
	ARCHIVE_CHECK,

	@Text(text = "TAPE ERASE")
	TAPE_ERASE,

	@Text(text = "ARCHIVE PRUNING 1")
	ARCHIVE_PRUNING_1,

	@Text(text = "CONTENT INDEXING 1")
	CONTENT_INDEXING_1,

	@Text(text = "CHANGE PRIORITY 1")
	CHANGE_PRIORITY_1,

	@Text(text = "NONE 1")
	NONE_1,

	@Text(text = "STATUS")
	STATUS,

	@Text(text = "ALERT 1")
	ALERT_1,

	@Text(text = "SAVE ERROR 1")
	SAVE_ERROR_1,

	@Text(text = "SCHEDULE DETAILS 1")
	SCHEDULE_DETAILS_1,

	@Text(text = "JOB RETRY 1")
	JOB_RETRY_1,

	@Text(text = "INFORMATION")
	INFORMATION,

	@Text(text = "ALL COPIES 1")
	ALL_COPIES_1,

	@Text(text = "SELECT COPY 1")
	SELECT_COPY_1,

	@Text(text = "SELECT A STORAGE POLICY")
	SELECT_A_STORAGE_POLICY,

	@Text(text = "SCHEDULE")
	SCHEDULE,

	@Text(text = "RUN IMMIDIATE")
	RUN_IMMIDIATE,

	@Text(text = "JOB INITATION")
	JOB_INITATION,

	@Text(text = "CLIENT GROUP")
	CLIENT_GROUP,

	@Text(text = "FILTER CLIENTS")
	FILTER_CLIENTS,

	@Text(text = "ALL GROUPS")
	ALL_GROUPS,

	@Text(text = "FILTER")
	FILTER,

	@Text(text = "JOB")
	JOB,

	@Text(text = "ADMINISTRATIVE JOBS 1")
	ADMINISTRATIVE_JOBS_1,

	@Text(text = "EXCLUDE 2")
	EXCLUDE_2,

	@Text(text = "INCLUDE LT 1")
	INCLUDE_LT_1,

	@Text(text = "INCLUDE 1")
	INCLUDE_1,

	@Text(text = "EXCLUDE 1")
	EXCLUDE_1,

	@Text(text = "FIRST 1")
	FIRST_1,

	@Text(text = "START NEW MEDIA 1")
	START_NEW_MEDIA_1,

	@Text(text = "ALLOW MAXIMUM")
	ALLOW_MAXIMUM,

	@Text(text = "PLEASE SELECT COPY ITEM 1")
	PLEASE_SELECT_COPY_ITEM_1,

	@Text(text = "SELECT MEDIAAGENT")
	SELECT_MEDIAAGENT,

	@Text(text = "SAVE AS")
	SAVE_AS,

	@Text(text = "VAULT TRACKING 1")
	VAULT_TRACKING_1,

	@Text(text = "SELECT VAULT TRACKING 1")
	SELECT_VAULT_TRACKING_1,

	@Text(text = "ONLY INCLUDE MEDIA 1")
	ONLY_INCLUDE_MEDIA_1,

	@Text(text = "EXCLUDE MEDIA NOT COPIED 1")
	EXCLUDE_MEDIA_NOT_COPIED_1,

	@Text(text = "EXPORT MEDIA AFTER JOB FINISHES")
	EXPORT_MEDIA_AFTER_JOB_FINISHES,

	@Text(text = "EXPORT LOCATION COLON 1")
	EXPORT_LOCATION_COLON_1,

	@Text(text = "TRACK TRANSIT 1")
	TRACK_TRANSIT_1,

	@Text(text = "MEDIA STATUS COLON 1")
	MEDIA_STATUS_COLON_1,

	@Text(text = "ALL")
	ALL,

	@Text(text = "ACTIVE 1")
	ACTIVE_1,

	@Text(text = "OVERWRITE PROTECTED")
	OVERWRITE_PROTECTED,

	@Text(text = "BAD 1")
	BAD_1,

	@Text(text = "MEDIA WITH EXTENDED RETENTION JOBS")
	MEDIA_WITH_EXTENDED_RETENTION_JOBS,

	@Text(text = "MEDIA WITH NO EXTENDED RETENTION JOBS")
	MEDIA_WITH_NO_EXTENDED_RETENTION_JOBS,

	@Text(text = "CONFIGURE ALERT")
	CONFIGURE_ALERT,

	@Text(text = "STARTUP 1")
	STARTUP_1,

	@Text(text = "JOB PRIORITY COLON 1")
	JOB_PRIORITY_COLON_1,

	@Text(text = "START JOB IN SUSPENDED STATE 1")
	START_JOB_IN_SUSPENDED_STATE_1,

	@Text(text = "YES")
	YES,

	@Text(text = "NO")
	NO,

	@Text(text = "JOB TYPE 1")
	JOB_TYPE_1,

	@Text(text = "COPY NAME 1")
	COPY_NAME_1,

	@Text(text = "ARCHIVE PRUNING FORECAST 1")
	ARCHIVE_PRUNING_FORECAST_1,

	@Text(text = "INSTANCE")
	INSTANCE,

	@Text(text = "BACKUP SET")
	BACKUP_SET,

	@Text(text = "BACKUP TIME")
	BACKUP_TIME,

	@Text(text = "HELP 1")
	HELP_1,

	@Text(text = "AUXILIARY COPY OPTIONS")
	AUXILIARY_COPY_OPTIONS,

	@Text(text = "TYPE COLON 1")
	TYPE_COLON_1,

	@Text(text = "TO POINT IN TIME 1")
	TO_POINT_IN_TIME_1,

	@Text(text = "SID 1")
	SID_1,

	@Text(text = "OPTIONS 1")
	OPTIONS_1,

	@Text(text = "DESTINATION CLIENT 2")
	DESTINATION_CLIENT_2,

	@Text(text = "GETTING STATUS DOT 1")
	GETTING_STATUS_DOT_1,

	@Text(text = "STATUS2")
	STATUS2,

	@Text(text = "SUMMARY NOT SET")
	SUMMARY_NOT_SET,

	@Text(text = "SPECIFY NUM RESTORE STREAMS 1")
	SPECIFY_NUM_RESTORE_STREAMS_1,

	@Text(text = "RESTORE PROGRESS")
	RESTORE_PROGRESS,

	@Text(text = "SEARCHING FOR FILES")
	SEARCHING_FOR_FILES,

	@Text(text = "RESTORE DESTINATION")
	RESTORE_DESTINATION,

	@Text(text = "DESTINATION COMPUTER 1")
	DESTINATION_COMPUTER_1,

	@Text(text = "CANT PERFORM RESTORE 1")
	CANT_PERFORM_RESTORE_1,

	@Text(text = "SOURCE PATHS 1")
	SOURCE_PATHS_1,

	@Text(text = "RESTORE TO CLIENT")
	RESTORE_TO_CLIENT,

	@Text(text = "RESTORE TO DIFFERENT CLIENT 1")
	RESTORE_TO_DIFFERENT_CLIENT_1,

	@Text(text = "RESTORE ORIGINAL CLIENT 1")
	RESTORE_ORIGINAL_CLIENT_1,

	@Text(text = "RESTORE ALL VERSIONS 1")
	RESTORE_ALL_VERSIONS_1,

	@Text(text = "RESTORE OPTIONS 2")
	RESTORE_OPTIONS_2,

	@Text(text = "DESTINATION CLIENT 1")
	DESTINATION_CLIENT_1,

	@Text(text = "UNCONDITIONAL OVERWRITE 1")
	UNCONDITIONAL_OVERWRITE_1,

	@Text(text = "VOLUME 1")
	VOLUME_1,

	@Text(text = "PLEASE SELECT DESTINATION CLIENT 2")
	PLEASE_SELECT_DESTINATION_CLIENT_2,

	@Text(text = "USE MEDIA AGENT")
	USE_MEDIA_AGENT,

	@Text(text = "ANY DRIVE POOL")
	ANY_DRIVE_POOL,

	@Text(text = "PASSWORD")
	PASSWORD,

	@Text(text = "RESTORE ACLS 1")
	RESTORE_ACLS_1,

	@Text(text = "REMOVE")
	REMOVE,

	@Text(text = "RESTORE TRUSTEES 1")
	RESTORE_TRUSTEES_1,

	@Text(text = "USE DIRECT ACCESS RESTORE")
	USE_DIRECT_ACCESS_RESTORE,

	@Text(text = "PRINT")
	PRINT,

	@Text(text = "SOURCE 1")
	SOURCE_1,

	@Text(text = "DESTINATION 1")
	DESTINATION_1,

	@Text(text = "RESTORE COPY PRECEDENCE 1")
	RESTORE_COPY_PRECEDENCE_1,

	@Text(text = "SELECTIVE COPY PRECEDENCE 1")
	SELECTIVE_COPY_PRECEDENCE_1,

	@Text(text = "PLEASE GIVE VALID SELECTIVE COPY 1")
	PLEASE_GIVE_VALID_SELECTIVE_COPY_1,

	@Text(text = "ADVANCED RESTORE OPTIONS 1")
	ADVANCED_RESTORE_OPTIONS_1,

	@Text(text = "CHANGE DOT 1")
	CHANGE_DOT_1,

	@Text(text = "PLEASE ENTER FILE FOLDER")
	PLEASE_ENTER_FILE_FOLDER,

	@Text(text = "SELECTIVE BRACKET 1")
	SELECTIVE_BRACKET_1,

	@Text(text = "SYNCHRONOUS BRACKET 1")
	SYNCHRONOUS_BRACKET_1,

	@Text(text = "RESTORE FROM COPY PRECEDENCE 1")
	RESTORE_FROM_COPY_PRECEDENCE_1,

	@Text(text = "COPY PRECEDENCE 1")
	COPY_PRECEDENCE_1,

	@Text(text = "ENCRYPTION 1")
	ENCRYPTION_1,

	@Text(text = "TIMERANGE")
	TIMERANGE,

	@Text(text = "YOU NEED TO ENTER VALID MAP FILE PATH")
	YOU_NEED_TO_ENTER_VALID_MAP_FILE_PATH,

	@Text(text = "RESTORE ARCHIVE LOG 1")
	RESTORE_ARCHIVE_LOG_1,

	@Text(text = "RESTORE CONTROL FILE 1")
	RESTORE_CONTROL_FILE_1,

	@Text(text = "RESTORE SP FILE 1")
	RESTORE_SP_FILE_1,

	@Text(text = "RESTORE DATA 1")
	RESTORE_DATA_1,

	@Text(text = "STREAM")
	STREAM,

	@Text(text = "DUPLICATE")
	DUPLICATE,

	@Text(text = "CTRL AND SP FILES")
	CTRL_AND_SP_FILES,

	@Text(text = "START 2")
	START_2,

	@Text(text = "BY LOG TIME")
	BY_LOG_TIME,

	@Text(text = "FROM AUTOBACKUP 1")
	FROM_AUTOBACKUP_1,

	@Text(text = "END 1")
	END_1,

	@Text(text = "BY LSN 1")
	BY_LSN_1,

	@Text(text = "VALIDATE")
	VALIDATE,

	@Text(text = "POINT IN TIME 1")
	POINT_IN_TIME_1,

	@Text(text = "RESTORE TYPE COLON 1")
	RESTORE_TYPE_COLON_1,

	@Text(text = "RESTORE TIME 1")
	RESTORE_TIME_1,

	@Text(text = "RECOVERY TYPE 1")
	RECOVERY_TYPE_1,

	@Text(text = "DATABASE NAME 1")
	DATABASE_NAME_1,

	@Text(text = "DATABASE STATE 1")
	DATABASE_STATE_1,

	@Text(text = "NETWORK")
	NETWORK,

	@Text(text = "NO LOSS RESTORE 1")
	NO_LOSS_RESTORE_1,

	@Text(text = "MOUNT DATABASE 1")
	MOUNT_DATABASE_1,

	@Text(text = "DISMOUNT DATABASE 1")
	DISMOUNT_DATABASE_1,

	@Text(text = "RESTORE LOGS 1")
	RESTORE_LOGS_1,

	@Text(text = "NO RECOVER 1")
	NO_RECOVER_1,

	@Text(text = "LOADING DATA DOTS")
	LOADING_DATA_DOTS,

	@Text(text = "ERROR MESSAGE")
	ERROR_MESSAGE,

	@Text(text = "END TIME")
	END_TIME,

	@Text(text = "JOB ID")
	JOB_ID,

	@Text(text = "DO NOT TRUNCATE 1")
	DO_NOT_TRUNCATE_1,

	@Text(text = "TASKS")
	TASKS,

	@Text(text = "Schedule Summary")
	Schedule_Summary,

	@Text(text = "Search Schedule")
	Search_Schedule,

	@Text(text = "EXIT")
	EXIT,

	@Text(text = "TILE HORIZONTALLY 1")
	TILE_HORIZONTALLY_1,

	@Text(text = "TILE VERTICALLY 1")
	TILE_VERTICALLY_1,

	@Text(text = "HELP TOPICS 1")
	HELP_TOPICS_1,

	@Text(text = "TASK 1")
	TASK_1,

	@Text(text = "ACTION 1")
	ACTION_1,

	@Text(text = "MEDIA AGENT")
	MEDIA_AGENT,

	@Text(text = "Add To Favorites")
	Add_To_Favorites,

	@Text(text = "OPERATION WINDOW")
	OPERATION_WINDOW,

	@Text(text = "BACK 1")
	BACK_1,

	@Text(text = "FORWARD 1")
	FORWARD_1,

	@Text(text = "UP")
	UP,

	@Text(text = "HOME 1")
	HOME_1,

	@Text(text = "ZOOM IN 1")
	ZOOM_IN_1,

	@Text(text = "ZOOM OUT 1")
	ZOOM_OUT_1,

	@Text(text = "Charts")
	Charts,

	@Text(text = "HOURS")
	HOURS,

	@Text(text = "DETAIL DOT 1")
	DETAIL_DOT_1,

	@Text(text = "Hide event")
	Hide_event,

	@Text(text = "PLAY")
	PLAY,

	@Text(text = "PAUSE")
	PAUSE,

	@Text(text = "Event Message Failed")
	Event_Message_Failed,

	@Text(text = "Event Deletion Failed")
	Event_Deletion_Failed,

	@Text(text = "ERASE DATA")
	ERASE_DATA,

	@Text(text = "RECOVER AD OBJECTS")
	RECOVER_AD_OBJECTS,

	@Text(text = "RESTORE GRANNULAR DOTS")
	RESTORE_GRANNULAR_DOTS,

	@Text(text = "Default View")
	Default_View,

	@Text(text = "Hosts and Clusters")
	Hosts_and_Clusters,

	@Text(text = "VMs and Templates")
	VMs_and_Templates,

	@Text(text = "Datastores")
	Datastores,

	@Text(text = "RESTORE GRANNULAR DATA")
	RESTORE_GRANNULAR_DATA,

	@Text(text = "ADDIN PREFIX")
	ADDIN_PREFIX,

	@Text(text = "RECOVER DATABASE")
	RECOVER_DATABASE,

	@Text(text = "RestoreGranularDots")
	RestoreGranularDots,

	@Text(text = "ERASE BACKUP DATA 1")
	ERASE_BACKUP_DATA_1,

	@Text(text = "HYPER V VMS")
	HYPER_V_VMS,

	@Text(text = "HYPER V HOSTS AND VMS")
	HYPER_V_HOSTS_AND_VMS,

	@Text(text = "HYPER V STORAGE")
	HYPER_V_STORAGE,

	@Text(text = "BROWSE AND RECOVER 1")
	BROWSE_AND_RECOVER_1,

	@Text(text = "BACKUP SQL SERVER 1")
	BACKUP_SQL_SERVER_1,

	@Text(text = "BACKUP DATABASE 1")
	BACKUP_DATABASE_1,

	@Text(text = "BACKUP ALL SUBCLIENTS")
	BACKUP_ALL_SUBCLIENTS,

	@Text(text = "MIGRATE 1")
	MIGRATE_1,

	@Text(text = "BACKUP DEFAULT BACKUP SET")
	BACKUP_DEFAULT_BACKUP_SET,

	@Text(text = "RESTORE SQL SERVER 1")
	RESTORE_SQL_SERVER_1,

	@Text(text = "RESTORE DATABASE 1")
	RESTORE_DATABASE_1,

	@Text(text = "BROWSE DEFAULT BACKUP SET")
	BROWSE_DEFAULT_BACKUP_SET,

	@Text(text = "BROWSE BACKUP DATA")
	BROWSE_BACKUP_DATA,

	@Text(text = "VIEW BACKUP HISTORY")
	VIEW_BACKUP_HISTORY,

	@Text(text = "VIEW MIGRATION HISTORY 1")
	VIEW_MIGRATION_HISTORY_1,

	@Text(text = "Copy To")
	Copy_To,

	@Text(text = "REPLICATION")
	REPLICATION,

	@Text(text = "REPLICATION CONFIG")
	REPLICATION_CONFIG,

	@Text(text = "VMWARE BLOCK LEVEL REPLICATION CONFIG")
	VMWARE_BLOCK_LEVEL_REPLICATION_CONFIG,

	@Text(text = "REPLICATION MONITOR")
	REPLICATION_MONITOR,

	@Text(text = "Block Replication Configuration")
	Block_Replication_Configuration,

	@Text(text = "Block Replication Status")
	Block_Replication_Status,

	@Text(text = "Block Replication Enable")
	Block_Replication_Enable,

	@Text(text = "SHARE NAME")
	SHARE_NAME,

	@Text(text = "STUB")
	STUB,

	@Text(text = "DETAIL")
	DETAIL,

	@Text(text = "Arrays")
	Arrays,

	@Text(text = "DISK SIZE")
	DISK_SIZE,

	@Text(text = "FreeDiskSpace")
	FreeDiskSpace,

	@Text(text = "YOU HAVE CHOSEN WARNING")
	YOU_HAVE_CHOSEN_WARNING,

	@Text(text = "FULL TREE RESTORE 1")
	FULL_TREE_RESTORE_1,

	@Text(text = "FULL IDA RESTORE")
	FULL_IDA_RESTORE,

	@Text(text = "DELETED STUB")
	DELETED_STUB,

	@Text(text = "DRIVE")
	DRIVE,

	@Text(text = "DECONFIGURE")
	DECONFIGURE,

	@Text(text = "A SUBCLIENT 1")
	A_SUBCLIENT_1,

	@Text(text = "STORAGE POLICY DATA 1")
	STORAGE_POLICY_DATA_1,

	@Text(text = "STORAGE POLICY INDEX 1")
	STORAGE_POLICY_INDEX_1,

	@Text(text = "FILTER INCLUDED 1")
	FILTER_INCLUDED_1,

	@Text(text = "FILTER EXCLUDED 1")
	FILTER_EXCLUDED_1,

	@Text(text = "SYMBOLIC LINKING")
	SYMBOLIC_LINKING,

	@Text(text = "LOCAL CONTENT")
	LOCAL_CONTENT,

	@Text(text = "New On Demand Subclient")
	New_On_Demand_Subclient,

	@Text(text = "SMART COPY")
	SMART_COPY,

	@Text(text = "DDB")
	DDB,

	@Text(text = "RESTORE BY JOB")
	RESTORE_BY_JOB,

	@Text(text = "RECOVER BY JOBS")
	RECOVER_BY_JOBS,

	@Text(text = "RUN FLA")
	RUN_FLA,

	@Text(text = "MIGRATION HISTORY")
	MIGRATION_HISTORY,

	@Text(text = "RECOVERY HISTORY")
	RECOVERY_HISTORY,

	@Text(text = "MIGRATE ALL SUBCLIENTS 1")
	MIGRATE_ALL_SUBCLIENTS_1,

	@Text(text = "ARCHIVE 1")
	ARCHIVE_1,

	@Text(text = "ERASE SELECTIONS")
	ERASE_SELECTIONS,

	@Text(text = "ERASE AND REUSE MEDIA 1")
	ERASE_AND_REUSE_MEDIA_1,

	@Text(text = "PLEASE PROVIDE STARTING PATH 1")
	PLEASE_PROVIDE_STARTING_PATH_1,

	@Text(text = "MIGRATE OPTIONS 2")
	MIGRATE_OPTIONS_2,

	@Text(text = "BACKUP OPTIONS 2")
	BACKUP_OPTIONS_2,

	@Text(text = "CONTENT INDEX OPTIONS FOR ALL SUBCLIENTS OF")
	CONTENT_INDEX_OPTIONS_FOR_ALL_SUBCLIENTS_OF,

	@Text(text = "ALL SUBCLIENTS")
	ALL_SUBCLIENTS,

	@Text(text = "ERASE ALL MIGRATED DATA")
	ERASE_ALL_MIGRATED_DATA,

	@Text(text = "NEW ARCHIVE SUBCLIENT")
	NEW_ARCHIVE_SUBCLIENT,

	@Text(text = "NEW LOGICAL DUMP SUBCLIENT")
	NEW_LOGICAL_DUMP_SUBCLIENT,

	@Text(text = "New Advance subclient")
	New_Advance_subclient,

	@Text(text = "VIEW RESTORE HISTORY")
	VIEW_RESTORE_HISTORY,

	@Text(text = "BACKUP FILES FOLDERS 1")
	BACKUP_FILES_FOLDERS_1,

	@Text(text = "EZ RESTORE 1")
	EZ_RESTORE_1,

	@Text(text = "CabinetName")
	CabinetName,

	@Text(text = "Point in time views")
	Point_in_time_views,

	@Text(text = "ERASE MIGRATED DATA")
	ERASE_MIGRATED_DATA,

	@Text(text = "VIEW ARCHIVE HISTORY 1")
	VIEW_ARCHIVE_HISTORY_1,

	@Text(text = "SENT REQUEST TO SERVER 1")
	SENT_REQUEST_TO_SERVER_1,

	@Text(text = "Deleted File")
	Deleted_File,

	@Text(text = "DOCUMENT")
	DOCUMENT,

	@Text(text = "CREATION TIME 1")
	CREATION_TIME_1,

	@Text(text = "DISPLAY NAME 1")
	DISPLAY_NAME_1,

	@Text(text = "TYPE 1")
	TYPE_1,

	@Text(text = "MESSAGE 1")
	MESSAGE_1,

	@Text(text = "RUN 1")
	RUN_1,

	@Text(text = "BACKUP OPTIONS 3")
	BACKUP_OPTIONS_3,

	@Text(text = "Turbo Subclient Deletion Warning")
	Turbo_Subclient_Deletion_Warning,

	@Text(text = "Turbo Subclient Deletion Confirmation")
	Turbo_Subclient_Deletion_Confirmation,

	@Text(text = "EXPRESS RECOVERY BACKUP 1")
	EXPRESS_RECOVERY_BACKUP_1,

	@Text(text = "ARCHIVE ALL SUBCLIENTS 1")
	ARCHIVE_ALL_SUBCLIENTS_1,

	@Text(text = "POLICIES 1")
	POLICIES_1,

	@Text(text = "DELETE TOPOLOGY WARNING MSG")
	DELETE_TOPOLOGY_WARNING_MSG,

	@Text(text = "NEW BACKUP SET")
	NEW_BACKUP_SET,

	@Text(text = "CLIENT NAME")
	CLIENT_NAME,

	@Text(text = "CLIENT UPDATE STATUS")
	CLIENT_UPDATE_STATUS,

	@Text(text = "SoftwareInstallation")
	SoftwareInstallation,

	@Text(text = "Add Remove Software")
	Add_Remove_Software,

	@Text(text = "Add Remove Software Configuration")
	Add_Remove_Software_Configuration,

	@Text(text = "Download Software")
	Download_Software,

	@Text(text = "Install Software")
	Install_Software,

	@Text(text = "View Software")
	View_Software,

	@Text(text = "Upgrade Software")
	Upgrade_Software,

	@Text(text = "Install Update")
	Install_Update,

	@Text(text = "Remove Update")
	Remove_Update,

	@Text(text = "UnInstall Software")
	UnInstall_Software,

	@Text(text = "CopySoftwareAndUpdates")
	CopySoftwareAndUpdates,

	@Text(text = "ReInstallSoftware")
	ReInstallSoftware,

	@Text(text = "InstallExternalSoftware")
	InstallExternalSoftware,

	@Text(text = "Retire Client Text")
	Retire_Client_Text,

	@Text(text = "New Client")
	New_Client,

	@Text(text = "MOVE MEDIA 1")
	MOVE_MEDIA_1,

	@Text(text = "SERVER RESPONDED")
	SERVER_RESPONDED,

	@Text(text = "EXTERNAL DATA PROCESSOR")
	EXTERNAL_DATA_PROCESSOR,

	@Text(text = "BACKUP PERFORMANCE TEST")
	BACKUP_PERFORMANCE_TEST,

	@Text(text = "Block Replication Disable")
	Block_Replication_Disable,

	@Text(text = "RESTORE SYSTEM DATABASES 1")
	RESTORE_SYSTEM_DATABASES_1,

	@Text(text = "TRACKING POLICY 1")
	TRACKING_POLICY_1,

	@Text(text = "Author")
	Author,

	@Text(text = "PROVISIONEDSIZE")
	PROVISIONEDSIZE,

	@Text(text = "DELETED FOLDER")
	DELETED_FOLDER,

	@Text(text = "VIEW ALL VERSIONS")
	VIEW_ALL_VERSIONS,

	@Text(text = "BACKUP SET NAME")
	BACKUP_SET_NAME,

	@Text(text = "Block Replication Monitor1")
	Block_Replication_Monitor1,

	@Text(text = "Block Replication Install Upgrade Filter")
	Block_Replication_Install_Upgrade_Filter,

	@Text(text = "Block Replication Uninstall Filter")
	Block_Replication_Uninstall_Filter,

	@Text(text = "LIVE SYNC MONITOR")
	LIVE_SYNC_MONITOR,

	@Text(text = "ARE YOU SURE 2")
	ARE_YOU_SURE_2,

	@Text(text = "THIS OPERATION 1")
	THIS_OPERATION_1,

	@Text(text = "NEW USER 1")
	NEW_USER_1,

	@Text(text = "TRANSFER OWNERSHIP")
	TRANSFER_OWNERSHIP,

	@Text(text = "RECEIVED ERROR 1")
	RECEIVED_ERROR_1,

	@Text(text = "Confirm Disable")
	Confirm_Disable,

	@Text(text = "TABLE 1")
	TABLE_1,

	@Text(text = "NEW USER GROUP 1")
	NEW_USER_GROUP_1,

	@Text(text = "MEDIA AGENT BRACKET 1")
	MEDIA_AGENT_BRACKET_1,

	@Text(text = "LIBRARY BRACKET 1")
	LIBRARY_BRACKET_1,

	@Text(text = "ARRAY BRACKET 1")
	ARRAY_BRACKET_1,

	@Text(text = "FROM 1")
	FROM_1,

	@Text(text = "TO 1")
	TO_1,

	@Text(text = "SUBJECT 1")
	SUBJECT_1,

	@Text(text = "MAIL")
	MAIL,

	@Text(text = "DELETE MAIL")
	DELETE_MAIL,

	@Text(text = "MediaAgents")
	MediaAgents,

	@Text(text = "REPORT 1")
	REPORT_1,

	@Text(text = "USER NAME 1")
	USER_NAME_1,

	@Text(text = "BROWSE DEFAULT ARCHIVE SET")
	BROWSE_DEFAULT_ARCHIVE_SET,

	@Text(text = "ARCHIVE DEFAULT ARCHIVE SET")
	ARCHIVE_DEFAULT_ARCHIVE_SET,

	@Text(text = "Check Readiness for Data Protection")
	check_readiness_for_Data_Protection,

	@Text(text = "NEW ARCHIVE SET")
	NEW_ARCHIVE_SET,

	@Text(text = "REGISTER")
	REGISTER,

	@Text(text = "ManageSite")
	ManageSite,

	@Text(text = "LOCATIONS 1")
	LOCATIONS_1,

	@Text(text = "LOG FILES 1")
	LOG_FILES_1,

	@Text(text = "LOGS BY JOB ID 1")
	LOGS_BY_JOB_ID_1,

	@Text(text = "BROWSE AND RECOVER 2")
	BROWSE_AND_RECOVER_2,

	@Text(text = "WINDOWS 1")
	WINDOWS_1,

	@Text(text = "Monitor Commcell")
	Monitor_Commcell,

	@Text(text = "CCM Migration")
	CCM_Migration,

	@Text(text = "CCM Export To Folder")
	CCM_Export_To_Folder,

	@Text(text = "CCM Import From Folder")
	CCM_Import_From_Folder,

	@Text(text = "VIEW JOB HISTORY 1")
	VIEW_JOB_HISTORY_1,

	@Text(text = "CONTROL PANEL")
	CONTROL_PANEL,

	@Text(text = "CCM Import From Commcell")
	CCM_Import_From_Commcell,

	@Text(text = "Share Commcell")
	Share_Commcell,

	@Text(text = "LOG FILE 2")
	LOG_FILE_2,

	@Text(text = "TAPE ROTATION")
	TAPE_ROTATION,

	@Text(text = "MEDIA REFRESH")
	MEDIA_REFRESH,

	@Text(text = "telnerex simpana")
	telnerex_simpana,

	@Text(text = "HAS DIAGNOSTIC UPDATES")
	HAS_DIAGNOSTIC_UPDATES,

	@Text(text = "OPEN 1")
	OPEN_1,

	@Text(text = "StoragePools")
	StoragePools,

	@Text(text = "REPORT NAME")
	REPORT_NAME,

	@Text(text = "NOT AVAILABLE 1")
	NOT_AVAILABLE_1,

	@Text(text = "USER GROUP")
	USER_GROUP,

	@Text(text = "All Moniker")
	All_Moniker,

	@Text(text = "Commcell")
	Commcell,

	@Text(text = "SUN 1")
	SUN_1,

	@Text(text = "MON 1")
	MON_1,

	@Text(text = "TUE 1")
	TUE_1,

	@Text(text = "WED 1")
	WED_1,

	@Text(text = "THU 1")
	THU_1,

	@Text(text = "FRI 1")
	FRI_1,

	@Text(text = "SAT 1")
	SAT_1,

	@Text(text = "Stop Restart Services")
	Stop_Restart_Services,

	@Text(text = "Live Mount")
	Live_Mount,

	@Text(text = "Virtualize Me VMWare")
	Virtualize_Me_VMWare,

	@Text(text = "Virtualize Me Hyper V")
	Virtualize_Me_Hyper_V,

	@Text(text = "Virtualize Me Azure")
	Virtualize_Me_Azure,

	@Text(text = "Virtualize Me Amazon")
	Virtualize_Me_Amazon,

	@Text(text = "Virtualize Me OracleCloud")
	Virtualize_Me_OracleCloud,

	@Text(text = "File System")
	File_System,

	@Text(text = "Clustered Server")
	Clustered_Server,

	@Text(text = "Object Store")
	Object_Store,

	@Text(text = "HAC")
	HAC,

	@Text(text = "Cloud Apps")
	Cloud_Apps,

	@Text(text = "Office 365")
	Office365,

	@Text(text = "Others")
	Others,

	@Text(text = "Create Pseudo Client")
	Create_Pseudo_Client,

	@Text(text = "MODIFY DOT 1")
	MODIFY_DOT_1,

	@Text(text = "SEARCH")
	SEARCH,

	@Text(text = "Virtualize Me")
	Virtualize_Me,

	@Text(text = "AGENT TYPE")
	AGENT_TYPE,

	@Text(text = "INSTALL DATE")
	INSTALL_DATE,

	@Text(text = "SAP HANA")
	SAP_HANA,

	@Text(text = "HOST NAME 1")
	HOST_NAME_1,

	@Text(text = "Agents")
	Agents,

	@Text(text = "QR POLICY")
	QR_POLICY,

	@Text(text = "Windows")
	Windows,

	@Text(text = "UNIX")
	UNIX,

	@Text(text = "DETAILS 1")
	DETAILS_1,

	@Text(text = "DATA STORAGE POLICY 1")
	DATA_STORAGE_POLICY_1,

	@Text(text = "CLIENT BACKUP 1")
	CLIENT_BACKUP_1,

	@Text(text = "CLIENTS")
	CLIENTS,

	@Text(text = "PRIORITY")
	PRIORITY,

	@Text(text = "SelectClients")
	SelectClients,

	@Text(text = "SelectClientGroups")
	SelectClientGroups,

	@Text(text = "Associate UsersAndGroups")
	Associate_UsersAndGroups,

	@Text(text = "UserSavedCredential")
	UserSavedCredential,

	@Text(text = "Nodes Colon")
	Nodes_Colon,

	@Text(text = "vcenters")
	vcenters,

	@Text(text = "vcenters Colon")
	vcenters_Colon,

	@Text(text = "HOME")
	HOME,

	@Text(text = "RAW DEVICE FILE")
	RAW_DEVICE_FILE,

	@Text(text = "LIBRARIES")
	LIBRARIES,

	@Text(text = "iCloudDrive1")
	iCloudDrive1,

	@Text(text = "GoogleDrive1")
	GoogleDrive1,

	@Text(text = "EDGEDRIVE1")
	EDGEDRIVE1,

	@Text(text = "ALIAS NAME 1")
	ALIAS_NAME_1,

	@Text(text = "SMTP ADDRESS 1")
	SMTP_ADDRESS_1,

	@Text(text = "EmailAddress")
	EmailAddress,

	@Text(text = "DISK FREE SPACE")
	DISK_FREE_SPACE,

	@Text(text = "MAILBOX 1")
	MAILBOX_1,

	@Text(text = "ATTRIBUTE 1")
	ATTRIBUTE_1,

	@Text(text = "OBJECT")
	OBJECT,

	@Text(text = "CONTAINER 1")
	CONTAINER_1,

	@Text(text = "CommNet")
	CommNet,

	@Text(text = "SUMMARY")
	SUMMARY,

	@Text(text = "VERSION2")
	VERSION2,

	@Text(text = "PATCHES")
	PATCHES,

	@Text(text = "AutomaticallyEnableatthefollowingtime")
	AutomaticallyEnableatthefollowingtime,

	@Text(text = "EnableActivitywarningMessage")
	EnableActivitywarningMessage,

	@Text(text = "ACTIVITY 1")
	ACTIVITY_1,

	@Text(text = "MODIFY 1")
	MODIFY_1,

	@Text(text = "With exclusions")
	With_exclusions,

	@Text(text = "PrivacyDisabledPasswordNote")
	PrivacyDisabledPasswordNote,

	@Text(text = "PrivacyEnabledPasswordNote")
	PrivacyEnabledPasswordNote,

	@Text(text = "ON CLIENT")
	ON_CLIENT,

	@Text(text = "ON MEDIAAGENT")
	ON_MEDIAAGENT,

	@Text(text = "OFF 1")
	OFF_1,

	@Text(text = "ON SP")
	ON_SP,

	@Text(text = "SOFTWARE COMPRESSION 1")
	SOFTWARE_COMPRESSION_1,

	@Text(text = "INSTALL DIRECTORY")
	INSTALL_DIRECTORY,

	@Text(text = "UPDATES")
	UPDATES,

	@Text(text = "Reason")
	Reason,

	@Text(text = "PLEASE SELECT STORAGE POLICY")
	PLEASE_SELECT_STORAGE_POLICY,

	@Text(text = "ONLINE 1")
	ONLINE_1,

	@Text(text = "OFFLINE 1")
	OFFLINE_1,

	@Text(text = "ENTER PATH")
	ENTER_PATH,

	@Text(text = "DATA ANALYTICS")
	DATA_ANALYTICS,

	@Text(text = "ER BACKUP 1")
	ER_BACKUP_1,

	@Text(text = "ARCHIVE CHECK 1")
	ARCHIVE_CHECK_1,

	@Text(text = "ERASE MEDIA 1")
	ERASE_MEDIA_1,

	@Text(text = "OFFLINE CONTENT INDEXING")
	OFFLINE_CONTENT_INDEXING,

	@Text(text = "EXCLUSIONS 1")
	EXCLUSIONS_1,

	@Text(text = "NOTE CHANGING SECURITY")
	NOTE_CHANGING_SECURITY,

	@Text(text = "USER 1")
	USER_1,

	@Text(text = "Domain")
	Domain,

	@Text(text = "USER NAME 2")
	USER_NAME_2,

	@Text(text = "PASSWORD2")
	PASSWORD2,

	@Text(text = "CONFIRM PASSWORD 2")
	CONFIRM_PASSWORD_2,

	@Text(text = "username missing")
	username_missing,

	@Text(text = "password missing")
	password_missing,

	@Text(text = "THE PASSWORD ENTRIES 1")
	THE_PASSWORD_ENTRIES_1,

	@Text(text = "InvalidLocalOrDomainUser")
	InvalidLocalOrDomainUser,

	@Text(text = "Association")
	Association,

	@Text(text = "Add Multiple Custom WebConsoles")
	Add_Multiple_Custom_WebConsoles,

	@Text(text = "Multiple Url Separator")
	Multiple_Url_Separator,

	@Text(text = "INVALID PATH")
	INVALID_PATH,

	@Text(text = "LOCATION 2")
	LOCATION_2,

	@Text(text = "CONFIRM PASSWORD")
	CONFIRM_PASSWORD,

	@Text(text = "DC PACKAGE REP CONF")
	DC_PACKAGE_REP_CONF,

	@Text(text = "Redirect URL")
	Redirect_URL,

	@Text(text = "GlobalIDP")
	GlobalIDP,

	@Text(text = "DOWNLOAD")
	DOWNLOAD,

	@Text(text = "ENTER USERNAME AND TAB OFF FOR IDP REDIRECTION")
	ENTER_USERNAME_AND_TAB_OFF_FOR_IDP_REDIRECTION,

	@Text(text = "IMPORT 1")
	IMPORT_1,

	@Text(text = "USE LOCAL FILE SYSTEM ACCOUNT 1")
	USE_LOCAL_FILE_SYSTEM_ACCOUNT_1,

	@Text(text = "CreateNew")
	CreateNew,

	@Text(text = "STATE 1")
	STATE_1,

	@Text(text = "ASSERTION TIME SKEW")
	ASSERTION_TIME_SKEW,

	@Text(text = "AUTO REDIRECT TO IDP")
	AUTO_REDIRECT_TO_IDP,

	@Text(text = "SAVE")
	SAVE,

	@Text(text = "ManageUserCredentials")
	ManageUserCredentials,

	@Text(text = "DeleteUserCredentialsMessage")
	DeleteUserCredentialsMessage,

	@Text(text = "EXPORT 1")
	EXPORT_1,

	@Text(text = "ModifyUserCredential")
	ModifyUserCredential,

	@Text(text = "CreateUserCredential")
	CreateUserCredential,

	@Text(text = "Reconfigure 1")
	Reconfigure_1,

	@Text(text = "ARE YOU SURE 1")
	ARE_YOU_SURE_1,

	@Text(text = "CONFIRM DECONFIGURE")
	CONFIRM_DECONFIGURE,

	@Text(text = "ARE YOU SURE 5")
	ARE_YOU_SURE_5,

	@Text(text = "CONFIRM RECONFIGURE")
	CONFIRM_RECONFIGURE,

	@Text(text = "InvalidCharNotAllowed")
	InvalidCharNotAllowed,

	@Text(text = "Preview")
	Preview,

	@Text(text = "BROWSE DOTS 1")
	BROWSE_DOTS_1,

	@Text(text = "STORAGE POLICY NAME")
	STORAGE_POLICY_NAME,

	@Text(text = "Webservice URL")
	Webservice_URL,

	@Text(text = "Renew")
	Renew,

	@Text(text = "LOCATION 1")
	LOCATION_1,

	@Text(text = "BROWSE FOR SIDB DIRECTORY")
	BROWSE_FOR_SIDB_DIRECTORY,

	@Text(text = "SENDER NAME")
	SENDER_NAME,

	@Text(text = "SENDER INFORMATION")
	SENDER_INFORMATION,

	@Text(text = "SERVER INFORMATION")
	SERVER_INFORMATION,

	@Text(text = "EnableSSL")
	EnableSSL,

	@Text(text = "EnableTLS")
	EnableTLS,

	@Text(text = "UseAuthentication")
	UseAuthentication,

	@Text(text = "testMail")
	testMail,

	@Text(text = "COPY 1")
	COPY_1,

	@Text(text = "Basic")
	Basic,

	@Text(text = "CommServe Connectivity")
	CommServe_Connectivity,

	@Text(text = "MediaAgent Connectivity")
	MediaAgent_Connectivity,

	@Text(text = "SQL IDA CONFIGURATION")
	SQL_IDA_CONFIGURATION,

	@Text(text = "SQLAUTHENTICATION")
	SQLAUTHENTICATION,

	@Text(text = "EMAILS")
	EMAILS,

	@Text(text = "CONNECT STRING 1")
	CONNECT_STRING_1,

	@Text(text = "AccountType")
	AccountType,

	@Text(text = "CredentialName")
	CredentialName,

	@Text(text = "CredentialNameValidationMessage")
	CredentialNameValidationMessage,

	@Text(text = "AccountTypeValidationMessage")
	AccountTypeValidationMessage,

	@Text(text = "OwnerValidationMessage")
	OwnerValidationMessage,

	@Text(text = "Please Enter")
	Please_Enter,

	@Text(text = "ARE YOU SURE DELETE")
	ARE_YOU_SURE_DELETE,

	@Text(text = "Environment")
	Environment,

	@Text(text = "Tenant Id")
	Tenant_Id,

	@Text(text = "Application Id")
	Application_Id,

	@Text(text = "EZ OPERATIONS")
	EZ_OPERATIONS,

	@Text(text = "DATA INTERFACE PAIRS 1")
	DATA_INTERFACE_PAIRS_1,

	@Text(text = "Commcell Merge")
	Commcell_Merge,

	@Text(text = "Storage")
	Storage,

	@Text(text = "DATA 1")
	DATA_1,

	@Text(text = "Monitoring")
	Monitoring,

	@Text(text = "Maintenance")
	Maintenance,

	@Text(text = "Tools")
	Tools,

	@Text(text = "System")
	System,

	@Text(text = "USE NETWORK SHARE 1")
	USE_NETWORK_SHARE_1,

	@Text(text = "COMMCELL BROWSE 1")
	COMMCELL_BROWSE_1,

	@Text(text = "FAILED")
	FAILED,

	@Text(text = "KILLED")
	KILLED,

	@Text(text = "INTERRUPTED")
	INTERRUPTED,

	@Text(text = "MINOR 1")
	MINOR_1,

	@Text(text = "MAJOR 1")
	MAJOR_1,

	@Text(text = "CRITICAL 1")
	CRITICAL_1,

	@Text(text = "Job Color highlights")
	Job_Color_highlights,

	@Text(text = "CLEAR")
	CLEAR,

	@Text(text = "Visibility")
	Visibility,

	@Text(text = "SAVE AS SCRIPT")
	SAVE_AS_SCRIPT,

	@Text(text = "OS Type")
	OS_Type,

	@Text(text = "ALL CAPITAL")
	ALL_CAPITAL,

	@Text(text = "ALIAS NAME NOTE")
	ALIAS_NAME_NOTE,

	@Text(text = "IMPERSONATE USER COLON")
	IMPERSONATE_USER_COLON,

	@Text(text = "Alias")
	Alias,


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
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
