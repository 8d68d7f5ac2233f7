/*
 * Declares one enum constant per user-facing string, each with its wording in an @Text annotation,
 * and resolves a constant's localised text on demand. The ResourceBundle is loaded once, while the
 * enum class initialises, by passing the final _END_ constant to CVResourceBundle.getBundle.
 * getI18n hands that shared bundle and the constant to EnumUtil.getI18n and keeps the answer in
 * the constant's own field. Many constants repeat another's wording under a different name, and
 * some wordings hold numbered placeholders such as {0}, which are filled by position when
 * formatted.
 */
package telnerex.components;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum StringBank implements I18nAware {

	/**
	 * Each constant is a separate object: DELETE and DELETE_1 further down share the wording
	 * "Delete", yet they are unequal under == and equals and each caches its own localised text.
	 * Inserting a constant anywhere shifts ordinal() for every constant after it, so any code that
	 * relies on ordinals or on values() order sees the change.
	 */
	@Text(text = "Delete")
	DELETE,

	@Text(text = "Browse")
	BROWSE,

	@Text(text = "Contents of subclient")
	CONTENTS_OF_SUBCLIENT_1,

	@Text(text = "Music")
	MUSIC,

	@Text(text = "Pictures")
	PICTURES,

	@Text(text = "Desktop")
	DESKTOP,

	@Text(text = "Documents")
	DOCUMENTS,

	@Text(text = "Videos")
	VIDEOS,

	@Text(text = "Dropbox")
	DROPBOX,

	/**
	 * OneDrive, iCloudDrive and GoogleDrive keep their mixed-case names; name() and valueOf use
	 * that exact spelling, so valueOf("ONEDRIVE") throws IllegalArgumentException, and a rename
	 * changes both.
	 */
	@Text(text = "OneDrive")
	OneDrive,

	/**
	 * The wording here has no space, while iCloudDrive1 near the end carries "iCloud Drive" with
	 * one, so these two constants show different text for a similar name.
	 */
	@Text(text = "iCloudDrive")
	iCloudDrive,

	/**
	 * Likewise GoogleDrive1 later holds "Google Drive" with a space, while this constant's wording
	 * runs the words together.
	 */
	@Text(text = "GoogleDrive")
	GoogleDrive,

	/**
	 * EDGEDRIVE1 later has the identical wording "Edgedrive"; unlike the two pairs above, these
	 * two differ only by name.
	 */
	@Text(text = "Edgedrive")
	EDGEDRIVE,

	@Text(text = "Warning")
	WARNING,

	@Text(text = "Exclude these files")
	EXCLUDE_THESE_FILES_1,

	@Text(text = "Except for these")
	EXCEPT_FOR_THESE_1,

	@Text(text = "Add")
	ADD,

	@Text(text = "Add filter path warning")
	ADD_FILTER_PATH_WARNING,

	@Text(text = "Add except filter path warning")
	ADD_EXCEPT_FILTER_PATH_WARNING,

	@Text(text = "Please enter file")
	PLEASE_ENTER_FILE_1,

	@Text(text = "Invalid exception")
	INVALID_EXCEPTION_1,

	@Text(text = "Extend storage policy retention")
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

	@Text(text = "I accept the risk")
	IacceptTherisk,

	/**
	 * Holds two placeholders: {0} sits in the sentence and {1} inside the escaped double quotes,
	 * so filling by position puts the second argument between the quotes; with "A" and "B" it
	 * reads ...kept under A. Type "B" to continue.
	 */
	@Text(text = "Changing the archive selection changes how long data is kept under {0}. Type \"{1}\" to continue.")
	ArchiveSelectionChangeConfirmMessage,

	@Text(text = "Deleted Item Retention")
	Deleted_Item_Retention,

	/**
	 * Only {0} appears, inside the quotes; the \" escapes are Java source syntax, and the stored
	 * text holds plain double quotes.
	 */
	@Text(text = "Changing how long items are retained may delete data sooner. Type \"{0}\" to continue.")
	RetainItemsSelectionChangeConfirmMessage,

	@Text(text = "Retain")
	RETAIN,

	@Text(text = "Versions")
	Versions,

	@Text(text = "File Versions")
	File_Versions,

	@Text(text = "Please select a retention mode.")
	Select_Retention_Mode_Error,

	/**
	 * {0} comes first and {1} last, so filling with "Days" and "Job Based Retention" yields "Days
	 * must be greater than zero for Job Based Retention."
	 */
	@Text(text = "{0} must be greater than zero for {1}.")
	ExtendRetentionValidationMessage,

	@Text(text = "Confirm")
	CONFIRM,

	/**
	 * Same shape as RetainItemsSelectionChangeConfirmMessage: one quoted placeholder, and the text
	 * has no slot for a second value.
	 */
	@Text(text = "Changing this setting changes how long data is kept. Type \"{0}\" to continue.")
	ExtendStoragePolicyRetentionConfirmMessage,

	@Text(text = "Enter confirmation text")
	ENTER_CONFIRMATION_TEXT_1,

	/**
	 * DEFAULT_1 here and DEFAULT below both read "Default"; they stay distinct constants with
	 * separate caches, and swapping one for the other changes nothing in the annotation text.
	 */
	@Text(text = "Default")
	DEFAULT_1,

	@Text(text = "System state")
	SYSTEM_STATE_1,

	@Text(text = "Processing")
	Processing,

	@Text(text = "Edit")
	EDIT,

	@Text(text = "General")
	GENERAL,

	@Text(text = "Security")
	SECURITY,

	/**
	 * NAME_1 and NAME below read the same, as do several other pairs in this enum, so a search by
	 * wording can match more than one constant.
	 */
	@Text(text = "Name")
	NAME_1,

	/**
	 * The wording "iDataAgent" differs only in letter case from IDATAAGENT's "Idataagent" below; a
	 * case-sensitive comparison of the texts tells them apart, a case-insensitive one does not.
	 */
	@Text(text = "iDataAgent")
	IDATAAGENT2,

	@Text(text = "Default")
	DEFAULT,

	@Text(text = "Subclient")
	SUBCLIENT,

	@Text(text = "Type")
	TYPE,

	@Text(text = "Storage policy")
	STORAGE_POLICY,

	@Text(text = "Properties")
	PROPERTIES,

	@Text(text = "Name")
	NAME,

	@Text(text = "Idataagent")
	IDATAAGENT,

	@Text(text = "Synchronize")
	Synchronize,

	@Text(text = "Content")
	CONTENT,

	@Text(text = "Lbl num of data streams")
	LBL_NUM_OF_DATA_STREAMS,

	@Text(text = "Prebackup process")
	PREBACKUP_PROCESS_1,

	@Text(text = "Postbackup process")
	POSTBACKUP_PROCESS_1,

	@Text(text = "KB")
	KB_1,

	/**
	 * The identifier is lower case and stays exactly as written, while its wording reads "Preserve
	 * file access time"; code must refer to it by this identifier.
	 */
	@Text(text = "Preserve file access time")
	use_onepass_preseve_access_time,

	@Text(text = "Storage device")
	STORAGE_DEVICE,

	@Text(text = "Filters")
	FILTERS_1,

	@Text(text = "Pre post process")
	PRE_POST_PROCESS,

	@Text(text = "Activity control")
	ACTIVITY_CONTROL,

	@Text(text = "Server")
	SERVER_1,

	/**
	 * ADVANCED_OPTIONS2 has no colon, ADVANCED_OPTIONS_COLON later ends with one, and ADVANCED
	 * reads just "Advanced"; the three are separate constants.
	 */
	@Text(text = "Advanced options")
	ADVANCED_OPTIONS2,

	@Text(text = "Performance")
	Performance,

	@Text(text = "Use VSS")
	USE_VSS_1,

	@Text(text = "Available snap engines")
	AVAILABLE_SNAP_ENGINES,

	@Text(text = "Please enter a valid subclient name.")
	PLEASE_ENTER_VALID_SUBCLIENT,

	@Text(text = "No leading and trailing spaces allowed")
	NO_LEADING_2,

	@Text(text = "Please select a storage policy for the subclient.")
	PLEASE_SELECT_SP_FOR_SUBCLIENT_1,

	@Text(text = "Please choose content")
	PLEASE_CHOOSE_CONTENT_2,

	@Text(text = "Error")
	ERROR,

	@Text(text = "Disk cleanup cannot be used together with snapshot backups.")
	DiskcleanUPIntelliSnapMessage,

	@Text(text = "Storage policy retention cannot be extended together with snapshot backups.")
	ExtendStoragePolicyRetentionIntelliSnapMessage,

	@Text(text = "Disk cleanup cannot be used together with extended storage policy retention.")
	DiskcleanUPExtendStoragePolicyMessage,

	/**
	 * One placeholder, inside the quotes. The next constant holds the lower-case phrase "archive
	 * all files"; if that phrase is the value placed in {0}, the message ends Type "archive all
	 * files" to continue.
	 */
	@Text(text = "No archiving rule is set, so all files will be archived. Type \"{0}\" to continue.")
	Archive_All_Files_Warning_Message,

	/**
	 * The wording is all lower case, unlike the capitalised labels around it, so localising or
	 * recasing it changes the exact string that any comparison sees.
	 */
	@Text(text = "archive all files")
	Archive_All_Files_Confirmation_Text,

	@Text(text = "User name")
	USER_NAME,

	@Text(text = "Delay stubbing until the archived data is protected in another copy")
	EnableDelayStubbingUntilArchivedDataIsProtectedInanotherCopy,

	@Text(text = "Advanced")
	ADVANCED,

	/**
	 * Again a single quoted {0}; the sentence before it has no placeholder, so the check it
	 * describes is fixed in the wording.
	 */
	@Text(text = "Without this check files may be stubbed before the archived data is protected in another copy. Type \"{0}\" to continue.")
	EnableRedundancyCheckForArchivedDataConfirmMessage,

	@Text(text = "Please enter valid value for True up Fields")
	Please_enter_valid_value_for_True_up_Fields,

	@Text(text = "Automatically Use Optimal Number Of Data Readers")
	Automatically_Use_Optimal_Number_Of_Data_Readers,

	/**
	 * Use_Data_Readers_1 holds just "Use" and Use_Data_Readers_2 just "Data Readers"; neither is a
	 * full phrase alone, and each is looked up and cached separately.
	 */
	@Text(text = "Use")
	Use_Data_Readers_1,

	@Text(text = "Data Readers")
	Use_Data_Readers_2,

	@Text(text = "Enable folder level multi threading for Unix")
	ENABLE_FOLDER_LEVEL_MULTI_THREADING_FOR_UNIX,

	@Text(text = "Folder level thread count for Unix")
	FOLDER_LEVEL_THREAD_COUNT_FOR_UNIX,

	/**
	 * The wording names both possible sides in one sentence; ON_CLIENT and ON_MEDIAAGENT later
	 * carry each choice as its own constant.
	 */
	@Text(text = "Note: software compression is done on the client or on the MediaAgent, as set here.")
	SoftwareCompressionPanel_Note,

	@Text(text = "Client computers")
	CLIENT_COMPUTERS_1,

	@Text(text = "New subclient")
	NEW_SUBCLIENT,

	@Text(text = "Clone")
	CLONE,

	@Text(text = "Subclient name")
	SUBCLIENT_NAME,

	@Text(text = "All tasks")
	ALL_TASKS,

	@Text(text = "Unknown error")
	UnknownError,

	@Text(text = "Event")
	EVENT_1,

	@Text(text = "Job schedule")
	JOB_SCHEDULE_1,

	@Text(text = "CommCell summary")
	COMMCELL_SUMMARY_1,

	@Text(text = "Scratch pool")
	SCRATCH_POOL_1,

	@Text(text = "Media in library")
	MEDIA_IN_LIBRARY_1,

	@Text(text = "Media prediction")
	MEDIA_PREDICTION,

	@Text(text = "NAS NDMP backup")
	NAS_NDMP_BACKUP_1,

	@Text(text = "Jobs in sp copies")
	JOBS_IN_SP_COPIES_1,

	@Text(text = "License summary")
	LICENSE_SUMMARY_1,

	@Text(text = "User capability")
	USER_CAPABILITY_1,

	@Text(text = "Job summary")
	JOB_SUMMARY_1,

	@Text(text = "Standard")
	STANDARD_1,

	@Text(text = "Restore")
	RESTORE,

	@Text(text = "Erase backup migrated data")
	ERASE_BACKUP_MIGRATED_DATA_1,

	@Text(text = "Client")
	CLIENT2,

	@Text(text = "Discomm msg")
	DISCOMM_MSG,

	@Text(text = "Comment")
	COMMENT,

	@Text(text = "Note")
	NOTE,

	@Text(text = "No patches")
	NO_PATCHES,

	/**
	 * N_SLASH_A holds the literal "N/A", while NOT_APPLICABLE next and NA much later ("Na") give
	 * other spellings; they are three distinct constants.
	 */
	@Text(text = "N/A")
	N_SLASH_A,

	@Text(text = "Not applicable")
	NOT_APPLICABLE,

	@Text(text = "Storage policy")
	STORAGE_POLICY2,

	@Text(text = "Backup set")
	BACKUP_SET2,

	@Text(text = "Confirm delete")
	CONFIRM_DELETE,

	@Text(text = "Add...")
	ADD_DOT_1,

	@Text(text = "Close")
	CLOSE,

	@Text(text = "Confirmation")
	CONFIRMATION_1,

	@Text(text = "Change")
	CHANGE,

	@Text(text = "Unknown")
	UNKNOWN_1,

	@Text(text = "Volume explorer")
	VOLUME_EXPLORER_1,

	@Text(text = "Detect")
	DETECT_1,

	/**
	 * The colon is part of the wording, so adding one in code would double it; each _COLON
	 * constant differs from its plain counterpart only by that character.
	 */
	@Text(text = "Host:")
	HOST_COLON_1,

	@Text(text = "OK")
	OK,

	@Text(text = "Cancel")
	CANCEL,

	@Text(text = "Help")
	HELP,

	@Text(text = "Select all")
	SELECT_ALL_1,

	@Text(text = "Recovery")
	RECOVERY_1,

	@Text(text = "Details...")
	DETAILS_DOT_1,

	@Text(text = "Recover")
	RECOVER,

	@Text(text = "Make snapshot active")
	MAKE_SNAPSHOT_ACTIVE_1,

	@Text(text = "Make snapshot inactive")
	MAKE_SNAPSHOT_INACTIVE_1,

	@Text(text = "Copyback")
	COPYBACK_1,

	@Text(text = "Mount snapshot")
	MOUNT_SNAPSHOT_1,

	@Text(text = "Backup")
	BACKUP,

	@Text(text = "Snapshot")
	SNAPSHOT_2,

	@Text(text = "QR volume creation")
	QR_VOLUME_CREATION,

	@Text(text = "Job type")
	JOB_TYPE,

	@Text(text = "Options")
	OPTIONS_2,

	@Text(text = "Source volume")
	SOURCE_VOLUME_1,

	@Text(text = "Destination volume")
	DESTINATION_VOLUME_1,

	/**
	 * Same words as ADVANCED_OPTIONS2 plus a trailing colon; choose by whether the colon is
	 * wanted, since this enum offers no way to trim it.
	 */
	@Text(text = "Advanced options:")
	ADVANCED_OPTIONS_COLON,

	@Text(text = "Client computer")
	CLIENT_COMPUTER2,

	@Text(text = "Subclient")
	SUBCLIENT2,

	@Text(text = "Task details")
	TASK_DETAILS,

	@Text(text = "Full")
	FULL,

	@Text(text = "Incremental")
	INCREMENTAL,

	@Text(text = "QR volume")
	QR_VOLUME_1,

	@Text(text = "Volume")
	VOLUME_2,

	/**
	 * Reads the same as DESTINATION_VOLUME_1 above, just as VOLUME_2 matches VOLUME_1 further on;
	 * the suffix number does not follow declaration order.
	 */
	@Text(text = "Destination volume")
	DESTINATION_VOLUME_2,

	@Text(text = "Destination mount point")
	DESTINATION_MOUNT_POINT_1,

	@Text(text = "Volumes:")
	VOLUMES_COLON_1,

	@Text(text = "Add volume")
	ADD_VOLUME_1,

	@Text(text = "Client")
	CLIENT,

	@Text(text = "Mount path")
	MOUNT_PATH_1,

	@Text(text = "Capacity")
	CAPACITY_1,

	@Text(text = "Success")
	SUCCESS_1,

	@Text(text = "Add app")
	ADD_APP_1,

	@Text(text = "Delete volume")
	DELETE_VOLUME_1,

	@Text(text = "Delete app")
	DELETE_APP_1,

	@Text(text = "Select")
	SELECT_1,

	@Text(text = "Execution host")
	EXECUTION_HOST_1,

	@Text(text = "Destination host")
	DESTINATION_HOST_1,

	@Text(text = "Destination path")
	DESTINATION_PATH_2,

	@Text(text = "Explore")
	EXPLORE,

	@Text(text = "Restore all selected")
	RESTORE_ALL_SELECTED,

	@Text(text = "Apply")
	APPLY_1,

	@Text(text = "Mount point")
	MOUNT_POINT,

	@Text(text = "Input error")
	INPUT_ERROR_1,

	@Text(text = "Version")
	VERSION,

	@Text(text = "Authentication")
	AUTHENTICATION,

	@Text(text = "Configure")
	CONFIGURE,

	@Text(text = "Source client")
	SOURCE_CLIENT_1,

	@Text(text = "Applications")
	APPLICATIONS_1,

	@Text(text = "Suspended")
	SUSPENDED_1,

	@Text(text = "Expired")
	EXPIRED_1,

	@Text(text = "Waiting")
	WAITING_1,

	@Text(text = "User account")
	USER_ACCOUNT_2,

	@Text(text = "Selected")
	SELECTED,

	@Text(text = "Application")
	APPLICATION_1,

	@Text(text = "Enter backup details")
	ENTER_BACKUP_DETAILS,

	@Text(text = "Size")
	SIZE,

	@Text(text = "Modified")
	MODIFIED,

	@Text(text = "File")
	FILE,

	/**
	 * A_SUBCLIENT_1 much later carries the same sentence word for word.
	 */
	@Text(text = "A subclient with this name already exists.")
	A_SUBCLIENT_2,

	@Text(text = "QR volume recovery")
	QR_VOLUME_RECOVERY_1,

	@Text(text = "View")
	VIEW_1,

	/**
	 * VIEW_SCHEDULES reads "Schedules", the same as SCHEDULES below, not "View schedules"; go by
	 * the annotation text rather than the name.
	 */
	@Text(text = "Schedules")
	VIEW_SCHEDULES,

	@Text(text = "Subclient properties")
	SUBCLIENT_PROPERTIES_1,

	@Text(text = "Creating new subclient")
	CREATING_NEW_SUBCLIENT_1,

	@Text(text = "Compression on")
	COMPRESSION_ON,

	@Text(text = "Allow multi reader")
	ALLOW_MULTI_READER,

	@Text(text = "Client computer")
	CLIENT_COMPUTER,

	@Text(text = "Agent type")
	AGENT_TYPE_1,

	@Text(text = "Subclient name")
	SUBCLIENT_NAME2,

	@Text(text = "QR policy")
	QR_POLICY_1,

	@Text(text = "Device name")
	DEVICE_NAME_2,

	/**
	 * The wording begins with the \n escape, so the stored text starts with a line feed; appended
	 * to another message it begins a new line, and any trim() of the result would strip that
	 * break.
	 */
	@Text(text = "\nDo you want to proceed?")
	NEWLINE_DO_YOU_WANT_TO_PROCEED,

	@Text(text = "Device name")
	DEVICE_NAME_1,

	@Text(text = "No")
	NO_1,

	@Text(text = "Yes")
	YES_1,

	@Text(text = "Scratch pool")
	SCRATCH_POOL_2,

	@Text(text = "Lun:")
	LUN_COLON,

	@Text(text = "Backup options")
	BACKUP_OPTIONS_1,

	@Text(text = "Mount path")
	MOUNT_PATH_2,

	@Text(text = "State")
	STATE_2,

	@Text(text = "User account")
	USER_ACCOUNT_1,

	@Text(text = "Server name")
	SERVER_NAME,

	@Text(text = "Enter user account details")
	ENTER_USER_ACCOUNT_DETAILS,

	@Text(text = "Infinite")
	INFINITE,

	@Text(text = "Days")
	DAYS2,

	@Text(text = "Update")
	UPDATE_1,

	@Text(text = "Add")
	ADD_1,

	@Text(text = "Delete")
	DELETE_1,

	@Text(text = "QR recovery")
	QR_RECOVERY_1,

	@Text(text = "Error")
	ERROR_1,

	@Text(text = "Unknown")
	UNKNOWN_2,

	@Text(text = "Suspend")
	SUSPEND_1,

	@Text(text = "Refresh")
	REFRESH,

	@Text(text = "Resume")
	RESUME_1,

	@Text(text = "List media")
	LIST_MEDIA,

	@Text(text = "Quick list media")
	QUICK_LIST_MEDIA,

	@Text(text = "Transaction log")
	TRANSACTION_LOG,

	@Text(text = "Transaction log no truncation")
	TRANSACTION_LOG_NO_TRUNCATION,

	@Text(text = "Differential")
	DIFFERENTIAL,

	@Text(text = "Synthetic full")
	SYNTHETIC_FULL,

	@Text(text = "Predict media")
	PREDICT_MEDIA,

	@Text(text = "No data to restore")
	NO_DATA_TO_RESTORE_1,

	@Text(text = "Recover all selected")
	RECOVER_ALL_SELECTED_1,

	@Text(text = "Raw device")
	RAW_DEVICE,

	@Text(text = "File set")
	FILE_SET,

	@Text(text = "IBMiQSYS")
	IBMiQSYS,

	@Text(text = "IBMiConfigObjectPrefix")
	IBMiConfigObjectPrefix,

	@Text(text = "IBMiSecurityObjectPrefix")
	IBMiSecurityObjectPrefix,

	@Text(text = "Qdls")
	QDLS,

	@Text(text = "Folder")
	FOLDER,

	@Text(text = "Directory")
	DIRECTORY,

	@Text(text = "Activate")
	ACTIVATE,

	@Text(text = "Reconfigure")
	RECONFIGURE,

	@Text(text = "Schedules")
	SCHEDULES,

	@Text(text = "View Log File")
	VIEW_LOG_FILE,

	/**
	 * CLEAN_CLIENT's wording is "Release License"; match it to what the user sees by the
	 * annotation text, not by the name.
	 */
	@Text(text = "Release License")
	CLEAN_CLIENT,

	/**
	 * Another "Clone", alongside CLONE above; the two are distinct constants with separate caches.
	 */
	@Text(text = "Clone")
	CLONE_POLICY,

	@Text(text = "Associate with Schedule Policy")
	ASSOCIATE_WITH_SCHEDULE,

	@Text(text = "No Precedence")
	NO_PRECEDENCE,

	/**
	 * FIND_MEDIA reads "List Media" with a capital M, while LIST_MEDIA above reads "List media";
	 * they differ only in that letter.
	 */
	@Text(text = "List Media")
	FIND_MEDIA,

	/**
	 * A single {0} for the item named in the question; DELETE_FOLDER_WARNING_MSG and
	 * DeleteUserCredentialsMessage later share this shape.
	 */
	@Text(text = "Are you sure you want to delete {0}?")
	CONFIRM_DELETE_OF,

	/**
	 * Two slots: {0} is the quoted text to type and {1} the item, so filling with "yes" then "job
	 * 7" gives Type "yes" to confirm the delete of job 7.
	 */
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

	/**
	 * Severities here run Critical, Major, Minor, Information in declaration order, while
	 * CRITICAL_1, MAJOR_1 and MINOR_1 near the end run the other way; code that walks values()
	 * meets two different orders.
	 */
	@Text(text = "Critical")
	Severity_Critical,

	@Text(text = "Major")
	Severity_Major,

	@Text(text = "Minor")
	Severity_Minor,

	@Text(text = "Information")
	Severity_Information,

	@Text(text = "The start time must be earlier than the end time")
	THE_START_TIME_MUST_BE_EARLIER_THAN_THE_END_TIME,

	@Text(text = "Find files note")
	FIND_FILES_NOTE,

	@Text(text = "File name")
	FILE_NAME_1,

	@Text(text = "Search With Folders")
	Search_With_Folders,

	@Text(text = "VM Name Pattern")
	VM_Name_Pattern,

	@Text(text = "Volume Name Pattern")
	Volume_Name_Pattern,

	@Text(text = "Name pattern")
	NAME_PATTERN,

	@Text(text = "Search for guest files for VSA")
	SEARCH_FOR_GUEST_FILES_FOR_VSA,

	@Text(text = "New browse")
	NEW_BROWSE,

	@Text(text = "Create clone")
	CREATE_CLONE,

	@Text(text = "RESTORE OnPremise")
	RESTORE_OnPremise,

	@Text(text = "Copy All Selected")
	Copy_All_Selected,

	@Text(text = "Instant Clone Options")
	Instant_Clone_Options,

	@Text(text = "Clone Options")
	CloneOptions,

	@Text(text = "Browse And Copy Options")
	Browse_And_Copy_Options,

	@Text(text = "Copy To")
	Copy_To_Title,

	@Text(text = "Virtual server")
	VIRTUAL_SERVER_1,

	@Text(text = "Database")
	DATABASE,

	@Text(text = "Clone env browse options")
	CLONE_ENV_BROWSE_OPTIONS,

	@Text(text = "Browse PIT Warning For Oracle SAP")
	Browse_PIT_Warning_For_Oracle_SAP,

	/**
	 * Takes one argument, in {0}; the rest of the wording is fixed.
	 */
	@Text(text = "Client: {0}, the latest data")
	THE_LATEST_DATA_1,

	/**
	 * Same wording as DATA_FOR_1 further on, with three slots; filled with "c1", "t1" and "z" it
	 * reads Client: c1, data before t1 (z).
	 */
	@Text(text = "Client: {0}, data before {1} ({2})")
	DATA_FOR_3,

	/**
	 * The only one of these forms with four slots: {0} first, {1} and {2} around "to", {3} in
	 * brackets; "c1", "t1", "t2", "z" give Client: c1, data from t1 to t2 (z).
	 */
	@Text(text = "Client: {0}, data from {1} to {2} ({3})")
	DATA_FOR_2,

	/**
	 * Matches the earlier start/end time message in shape but names from and to; both are plain
	 * sentences without placeholders.
	 */
	@Text(text = "The from time must be earlier than the to time")
	THE_FROM_TIME_MUST_BE_EARLIER_THAN_THE_TO_TIME,

	@Text(text = "Restore current selected")
	RESTORE_CURRENT_SELECTED,

	/**
	 * Mirror of DATA_FOR_3 with "after" in place of "before"; it is declared after DATA_FOR_2 and
	 * before DATA_FOR_1, so the suffix numbers do not follow declaration order.
	 */
	@Text(text = "Client: {0}, data after {1} ({2})")
	DATA_FOR_4,

	@Text(text = "Storage Policy Copy")
	Storage_Policy_Copy,

	@Text(text = "New browse")
	NEW_BROWSE_1,

	/**
	 * Differs from RECOVER_ALL_SELECTED_1 above only by the trailing dots, which are part of the
	 * stored text.
	 */
	@Text(text = "Recover all selected...")
	RECOVER_ALL_SELECTED_DOTS_1,

	@Text(text = "Current selected")
	CURRENT_SELECTED_1,

	/**
	 * Identical to DATA_FOR_3, placeholders and all, so either constant formats the same way.
	 */
	@Text(text = "Client: {0}, data before {1} ({2})")
	DATA_FOR_1,

	@Text(text = "Find")
	FIND,

	@Text(text = "Restore selected")
	RESTORE_SELECTED_1,

	@Text(text = "Retrieve")
	RETRIEVE,

	@Text(text = "Retrieve selected")
	RETRIEVE_SELECTED,

	@Text(text = "Retrieve current selected")
	RETRIEVE_CURRENT_SELECTED,

	@Text(text = "Select subsites")
	SELECT_SUBSITES,

	@Text(text = "Retrieve all selected")
	RETRIEVE_ALL_SELECTED,

	@Text(text = "There are no items")
	THERE_ARE_NO_ITEMS_1,

	@Text(text = "Please give valid synchronous copy")
	PLEASE_GIVE_VALID_SYNCHRONOUS_COPY_1,

	@Text(text = "Synchronous copy precedence")
	SYNCHRONOUS_COPY_PRECEDENCE_1,

	@Text(text = "Time zone:")
	TIME_ZONE_COLON_1,

	@Text(text = "Day")
	DAY_1,

	@Text(text = "Week")
	WEEK_1,

	@Text(text = "Month")
	MONTH_1,

	@Text(text = "Year")
	Year,

	@Text(text = "Relative Time")
	Relative_Time,

	@Text(text = "Absolute Time")
	Absolute_Time,

	@Text(text = "Last")
	LAST_1,

	@Text(text = "Create Folder")
	Create_Folder,

	@Text(text = "Description")
	DESCRIPTION_1,

	@Text(text = "User:")
	USER_COLON_1,

	@Text(text = "Objects")
	OBJECTS_1,

	@Text(text = "Are you sure you want to delete the folder {0}?")
	DELETE_FOLDER_WARNING_MSG,

	@Text(text = "Group name")
	GROUP_NAME_1,

	@Text(text = "Description")
	DESCRIPTION_2,

	@Text(text = "SG Name Empty")
	SG_Name_Empty,

	/**
	 * A single {0} follows the word "Folder"; filled with "Reports" it reads Folder Reports.
	 */
	@Text(text = "Folder {0}")
	Folder_1100121,

	@Text(text = "Folder name")
	FOLDER_NAME_1,

	@Text(text = "All entities")
	ALL_ENTITIES,

	@Text(text = "Entities in this folder")
	ENTITIES_IN_THIS_FOLDER,

	@Text(text = "Loading...")
	LOADING_DOTS,

	@Text(text = "Client Computer Groups")
	Client_Computer_Groups,

	@Text(text = "Workflows")
	Workflows,

	@Text(text = "History")
	HISTORY_1,

	@Text(text = "Add bookmark")
	ADD_BOOKMARK_1,

	@Text(text = "Go")
	GO_1,

	@Text(text = "Associate Agents")
	Associate_Agents,

	@Text(text = "Chunk size")
	CHUNK_SIZE_1,

	@Text(text = "Every")
	EVERY,

	/**
	 * Two slots, {0} before the colon and {1} after; "db1" and "Online" give Status of db1:
	 * Online.
	 */
	@Text(text = "Status of {0}: {1}")
	STATUS_OF_SID_1,

	@Text(text = "Select backup type")
	SELECT_BACKUP_TYPE_1,

	@Text(text = "Cant perform backup")
	CANT_PERFORM_BACKUP_1,

	@Text(text = "Enabled")
	ENABLED_1,

	@Text(text = "Disabled")
	DISABLED,

	@Text(text = "Data protection")
	DATA_PROTECTION,

	@Text(text = "Auxiliary copy")
	AUXILIARY_COPY,

	@Text(text = "Start time")
	START_TIME,

	@Text(text = "Start")
	START_1,

	@Text(text = "Monthly")
	MONTHLY_1,

	@Text(text = "Weekly")
	WEEKLY_1,

	@Text(text = "Daily")
	DAILY_1,

	@Text(text = "Na")
	NA,

	@Text(text = "On months")
	ON_MONTHS_1,

	/**
	 * Full day names run Monday to Sunday here, while the short forms SUN_1 to SAT_1 later run
	 * Sunday to Saturday; values() yields each set in its own declared order.
	 */
	@Text(text = "Monday")
	MONDAY_1,

	@Text(text = "Tuesday")
	TUESDAY_1,

	@Text(text = "Wednesday")
	WEDNESDAY_1,

	@Text(text = "Thursday")
	THURSDAY_1,

	@Text(text = "Friday")
	FRIDAY_1,

	@Text(text = "Saturday")
	SATURDAY_1,

	@Text(text = "Sunday")
	SUNDAY_1,

	/**
	 * FIRST_2 here and FIRST_1 below share "First", as LAST_1 and LAST_2 share "Last"; the ordinal
	 * words are declared First, Second, Third, Fourth, then Last.
	 */
	@Text(text = "First")
	FIRST_2,

	@Text(text = "Second")
	SECOND_1,

	@Text(text = "Third")
	THIRD_1,

	@Text(text = "Fourth")
	FOURTH_1,

	@Text(text = "Last")
	LAST_2,

	@Text(text = "Weekday")
	WEEKDAY_1,

	@Text(text = "Weekend day")
	WEEKEND_DAY_1,

	/**
	 * The months are declared January to December in one run, so their order in values() follows
	 * the calendar, though their ordinal() values start well above zero.
	 */
	@Text(text = "January")
	JANUARY_1,

	@Text(text = "February")
	FEBRUARY_1,

	@Text(text = "March")
	MARCH_1,

	@Text(text = "April")
	APRIL_1,

	@Text(text = "May")
	MAY_1,

	@Text(text = "June")
	JUNE_1,

	@Text(text = "July")
	JULY_1,

	@Text(text = "August")
	AUGUST_1,

	@Text(text = "September")
	SEPTEMBER_1,

	@Text(text = "October")
	OCTOBER_1,

	@Text(text = "November")
	NOVEMBER_1,

	@Text(text = "December")
	DECEMBER_1,

	@Text(text = "Enable")
	ENABLE_1,

	@Text(text = "Disable")
	DISABLE_1,

	@Text(text = "Add alert")
	ADD_ALERT_1,

	@Text(text = "Modify alert")
	MODIFY_ALERT_1,

	@Text(text = "Delete alert")
	DELETE_ALERT,

	@Text(text = "Data recovery")
	DATA_RECOVERY,

	@Text(text = "Export media")
	EXPORT_MEDIA,

	@Text(text = "Drive cleaning")
	DRIVE_CLEANING,

	@Text(text = "Archive check")
	ARCHIVE_CHECK,

	@Text(text = "Tape erase")
	TAPE_ERASE,

	@Text(text = "Archive pruning")
	ARCHIVE_PRUNING_1,

	@Text(text = "Content indexing")
	CONTENT_INDEXING_1,

	@Text(text = "Change priority")
	CHANGE_PRIORITY_1,

	@Text(text = "None")
	NONE_1,

	@Text(text = "Status")
	STATUS,

	@Text(text = "Alert")
	ALERT_1,

	@Text(text = "Save error")
	SAVE_ERROR_1,

	@Text(text = "Schedule details")
	SCHEDULE_DETAILS_1,

	@Text(text = "Job retry")
	JOB_RETRY_1,

	@Text(text = "Information")
	INFORMATION,

	@Text(text = "All copies")
	ALL_COPIES_1,

	@Text(text = "Select copy")
	SELECT_COPY_1,

	@Text(text = "Select a storage policy")
	SELECT_A_STORAGE_POLICY,

	@Text(text = "Schedule")
	SCHEDULE,

	@Text(text = "Run immidiate")
	RUN_IMMIDIATE,

	@Text(text = "Job initation")
	JOB_INITATION,

	@Text(text = "Client group")
	CLIENT_GROUP,

	@Text(text = "Filter clients")
	FILTER_CLIENTS,

	@Text(text = "All groups")
	ALL_GROUPS,

	@Text(text = "Filter")
	FILTER,

	@Text(text = "Job")
	JOB,

	@Text(text = "Administrative jobs")
	ADMINISTRATIVE_JOBS_1,

	/**
	 * EXCLUDE_2 is declared before EXCLUDE_1 and both read "Exclude"; INCLUDE_1 sits between them.
	 */
	@Text(text = "Exclude")
	EXCLUDE_2,

	@Text(text = "Include lt")
	INCLUDE_LT_1,

	@Text(text = "Include")
	INCLUDE_1,

	@Text(text = "Exclude")
	EXCLUDE_1,

	@Text(text = "First")
	FIRST_1,

	@Text(text = "Start new media")
	START_NEW_MEDIA_1,

	@Text(text = "Allow maximum")
	ALLOW_MAXIMUM,

	@Text(text = "Please select copy item")
	PLEASE_SELECT_COPY_ITEM_1,

	@Text(text = "Select mediaagent")
	SELECT_MEDIAAGENT,

	@Text(text = "Save as")
	SAVE_AS,

	@Text(text = "Vault tracking")
	VAULT_TRACKING_1,

	@Text(text = "Select vault tracking")
	SELECT_VAULT_TRACKING_1,

	@Text(text = "Only include media")
	ONLY_INCLUDE_MEDIA_1,

	@Text(text = "Exclude media not copied")
	EXCLUDE_MEDIA_NOT_COPIED_1,

	@Text(text = "Export media after job finishes")
	EXPORT_MEDIA_AFTER_JOB_FINISHES,

	@Text(text = "Export location:")
	EXPORT_LOCATION_COLON_1,

	@Text(text = "Track transit")
	TRACK_TRANSIT_1,

	@Text(text = "Media status:")
	MEDIA_STATUS_COLON_1,

	/**
	 * ALL reads "All", while ALL_CAPITAL near the end holds "ALL"; the two differ only in letter
	 * case.
	 */
	@Text(text = "All")
	ALL,

	@Text(text = "Active")
	ACTIVE_1,

	@Text(text = "Overwrite protected")
	OVERWRITE_PROTECTED,

	@Text(text = "Bad")
	BAD_1,

	@Text(text = "Media with extended retention jobs")
	MEDIA_WITH_EXTENDED_RETENTION_JOBS,

	@Text(text = "Media with no extended retention jobs")
	MEDIA_WITH_NO_EXTENDED_RETENTION_JOBS,

	@Text(text = "Configure alert")
	CONFIGURE_ALERT,

	@Text(text = "Startup")
	STARTUP_1,

	@Text(text = "Job priority:")
	JOB_PRIORITY_COLON_1,

	@Text(text = "Start job in suspended state")
	START_JOB_IN_SUSPENDED_STATE_1,

	/**
	 * YES and NO read the same as YES_1 and NO_1 declared earlier.
	 */
	@Text(text = "Yes")
	YES,

	@Text(text = "No")
	NO,

	@Text(text = "Job type")
	JOB_TYPE_1,

	@Text(text = "Copy name")
	COPY_NAME_1,

	@Text(text = "Archive pruning forecast")
	ARCHIVE_PRUNING_FORECAST_1,

	@Text(text = "Instance")
	INSTANCE,

	@Text(text = "Backup set")
	BACKUP_SET,

	@Text(text = "Backup time")
	BACKUP_TIME,

	@Text(text = "Help")
	HELP_1,

	@Text(text = "Auxiliary copy options")
	AUXILIARY_COPY_OPTIONS,

	@Text(text = "Type:")
	TYPE_COLON_1,

	@Text(text = "To point in time")
	TO_POINT_IN_TIME_1,

	@Text(text = "Sid")
	SID_1,

	@Text(text = "Options")
	OPTIONS_1,

	@Text(text = "Destination client")
	DESTINATION_CLIENT_2,

	@Text(text = "Getting status...")
	GETTING_STATUS_DOT_1,

	@Text(text = "Status")
	STATUS2,

	@Text(text = "Summary not set")
	SUMMARY_NOT_SET,

	@Text(text = "Specify num restore streams")
	SPECIFY_NUM_RESTORE_STREAMS_1,

	@Text(text = "Restore progress")
	RESTORE_PROGRESS,

	@Text(text = "Searching for files")
	SEARCHING_FOR_FILES,

	@Text(text = "Restore destination")
	RESTORE_DESTINATION,

	@Text(text = "Destination computer")
	DESTINATION_COMPUTER_1,

	@Text(text = "Cant perform restore")
	CANT_PERFORM_RESTORE_1,

	@Text(text = "Source paths")
	SOURCE_PATHS_1,

	@Text(text = "Restore to client")
	RESTORE_TO_CLIENT,

	@Text(text = "Restore to different client")
	RESTORE_TO_DIFFERENT_CLIENT_1,

	@Text(text = "Restore original client")
	RESTORE_ORIGINAL_CLIENT_1,

	@Text(text = "Restore all versions")
	RESTORE_ALL_VERSIONS_1,

	@Text(text = "Restore options")
	RESTORE_OPTIONS_2,

	@Text(text = "Destination client")
	DESTINATION_CLIENT_1,

	@Text(text = "Unconditional overwrite")
	UNCONDITIONAL_OVERWRITE_1,

	@Text(text = "Volume")
	VOLUME_1,

	@Text(text = "Please select destination client")
	PLEASE_SELECT_DESTINATION_CLIENT_2,

	@Text(text = "Use media agent")
	USE_MEDIA_AGENT,

	@Text(text = "Any drive pool")
	ANY_DRIVE_POOL,

	@Text(text = "Password")
	PASSWORD,

	@Text(text = "Restore acls")
	RESTORE_ACLS_1,

	@Text(text = "Remove")
	REMOVE,

	@Text(text = "Restore trustees")
	RESTORE_TRUSTEES_1,

	@Text(text = "Use direct access restore")
	USE_DIRECT_ACCESS_RESTORE,

	@Text(text = "Print")
	PRINT,

	@Text(text = "Source")
	SOURCE_1,

	@Text(text = "Destination")
	DESTINATION_1,

	@Text(text = "Restore copy precedence")
	RESTORE_COPY_PRECEDENCE_1,

	@Text(text = "Selective copy precedence")
	SELECTIVE_COPY_PRECEDENCE_1,

	@Text(text = "Please give valid selective copy")
	PLEASE_GIVE_VALID_SELECTIVE_COPY_1,

	@Text(text = "Advanced restore options")
	ADVANCED_RESTORE_OPTIONS_1,

	@Text(text = "Change...")
	CHANGE_DOT_1,

	@Text(text = "Please enter file folder")
	PLEASE_ENTER_FILE_FOLDER,

	/**
	 * The wording starts with a space before the bracket, so appended directly to "Copy 2" it
	 * gives "Copy 2 (Selective)"; SYNCHRONOUS_BRACKET_1 does the same, and trimming would glue the
	 * bracket to the word before it.
	 */
	@Text(text = " (Selective)")
	SELECTIVE_BRACKET_1,

	@Text(text = " (Synchronous)")
	SYNCHRONOUS_BRACKET_1,

	@Text(text = "Restore from copy precedence")
	RESTORE_FROM_COPY_PRECEDENCE_1,

	@Text(text = "Copy precedence")
	COPY_PRECEDENCE_1,

	@Text(text = "Encryption")
	ENCRYPTION_1,

	@Text(text = "Timerange")
	TIMERANGE,

	@Text(text = "You need to enter valid map file path")
	YOU_NEED_TO_ENTER_VALID_MAP_FILE_PATH,

	@Text(text = "Restore archive log")
	RESTORE_ARCHIVE_LOG_1,

	@Text(text = "Restore control file")
	RESTORE_CONTROL_FILE_1,

	@Text(text = "Restore sp file")
	RESTORE_SP_FILE_1,

	@Text(text = "Restore data")
	RESTORE_DATA_1,

	@Text(text = "Stream")
	STREAM,

	@Text(text = "Duplicate")
	DUPLICATE,

	@Text(text = "Ctrl and sp files")
	CTRL_AND_SP_FILES,

	@Text(text = "Start")
	START_2,

	@Text(text = "By log time")
	BY_LOG_TIME,

	@Text(text = "From autobackup")
	FROM_AUTOBACKUP_1,

	@Text(text = "End")
	END_1,

	@Text(text = "By lsn")
	BY_LSN_1,

	@Text(text = "Validate")
	VALIDATE,

	@Text(text = "Point in time")
	POINT_IN_TIME_1,

	@Text(text = "Restore type:")
	RESTORE_TYPE_COLON_1,

	@Text(text = "Restore time")
	RESTORE_TIME_1,

	@Text(text = "Recovery type")
	RECOVERY_TYPE_1,

	@Text(text = "Database name")
	DATABASE_NAME_1,

	@Text(text = "Database state")
	DATABASE_STATE_1,

	@Text(text = "Network")
	NETWORK,

	@Text(text = "No loss restore")
	NO_LOSS_RESTORE_1,

	@Text(text = "Mount database")
	MOUNT_DATABASE_1,

	@Text(text = "Dismount database")
	DISMOUNT_DATABASE_1,

	@Text(text = "Restore logs")
	RESTORE_LOGS_1,

	@Text(text = "No recover")
	NO_RECOVER_1,

	@Text(text = "Loading data...")
	LOADING_DATA_DOTS,

	@Text(text = "Error message")
	ERROR_MESSAGE,

	@Text(text = "End time")
	END_TIME,

	@Text(text = "Job ID")
	JOB_ID,

	@Text(text = "Do not truncate")
	DO_NOT_TRUNCATE_1,

	@Text(text = "Tasks")
	TASKS,

	@Text(text = "Schedule Summary")
	Schedule_Summary,

	@Text(text = "Search Schedule")
	Search_Schedule,

	@Text(text = "Exit")
	EXIT,

	@Text(text = "Tile horizontally")
	TILE_HORIZONTALLY_1,

	@Text(text = "Tile vertically")
	TILE_VERTICALLY_1,

	@Text(text = "Help topics")
	HELP_TOPICS_1,

	@Text(text = "Task")
	TASK_1,

	@Text(text = "Action")
	ACTION_1,

	@Text(text = "Media agent")
	MEDIA_AGENT,

	@Text(text = "Add To Favorites")
	Add_To_Favorites,

	@Text(text = "Operation window")
	OPERATION_WINDOW,

	@Text(text = "Back")
	BACK_1,

	@Text(text = "Forward")
	FORWARD_1,

	@Text(text = "Up")
	UP,

	@Text(text = "Home")
	HOME_1,

	@Text(text = "Zoom in")
	ZOOM_IN_1,

	@Text(text = "Zoom out")
	ZOOM_OUT_1,

	@Text(text = "Charts")
	Charts,

	@Text(text = "Hours")
	HOURS,

	@Text(text = "Detail...")
	DETAIL_DOT_1,

	@Text(text = "Hide event")
	Hide_event,

	@Text(text = "Play")
	PLAY,

	@Text(text = "Pause")
	PAUSE,

	@Text(text = "Event Message Failed")
	Event_Message_Failed,

	@Text(text = "Event Deletion Failed")
	Event_Deletion_Failed,

	@Text(text = "Erase data")
	ERASE_DATA,

	@Text(text = "Recover AD objects")
	RECOVER_AD_OBJECTS,

	@Text(text = "Restore granular...")
	RESTORE_GRANNULAR_DOTS,

	@Text(text = "Default View")
	Default_View,

	@Text(text = "Hosts and Clusters")
	Hosts_and_Clusters,

	@Text(text = "VMs and Templates")
	VMs_and_Templates,

	@Text(text = "Datastores")
	Datastores,

	@Text(text = "Restore granular data")
	RESTORE_GRANNULAR_DATA,

	@Text(text = "Addin prefix")
	ADDIN_PREFIX,

	@Text(text = "Recover database")
	RECOVER_DATABASE,

	/**
	 * Differs from RESTORE_GRANNULAR_DOTS above only in the capital G; both keep the three dots in
	 * the stored text.
	 */
	@Text(text = "Restore Granular...")
	RestoreGranularDots,

	@Text(text = "Erase backup data")
	ERASE_BACKUP_DATA_1,

	@Text(text = "Hyper v vms")
	HYPER_V_VMS,

	@Text(text = "Hyper v hosts and vms")
	HYPER_V_HOSTS_AND_VMS,

	@Text(text = "Hyper v storage")
	HYPER_V_STORAGE,

	@Text(text = "Browse and recover")
	BROWSE_AND_RECOVER_1,

	@Text(text = "Backup SQL server")
	BACKUP_SQL_SERVER_1,

	@Text(text = "Backup database")
	BACKUP_DATABASE_1,

	@Text(text = "Backup all subclients")
	BACKUP_ALL_SUBCLIENTS,

	@Text(text = "Migrate")
	MIGRATE_1,

	@Text(text = "Backup default backup set")
	BACKUP_DEFAULT_BACKUP_SET,

	@Text(text = "Restore SQL server")
	RESTORE_SQL_SERVER_1,

	@Text(text = "Restore database")
	RESTORE_DATABASE_1,

	@Text(text = "Browse default backup set")
	BROWSE_DEFAULT_BACKUP_SET,

	@Text(text = "Browse backup data")
	BROWSE_BACKUP_DATA,

	@Text(text = "View backup history")
	VIEW_BACKUP_HISTORY,

	@Text(text = "View migration history")
	VIEW_MIGRATION_HISTORY_1,

	@Text(text = "Copy To")
	Copy_To,

	@Text(text = "Replication")
	REPLICATION,

	@Text(text = "Replication config")
	REPLICATION_CONFIG,

	@Text(text = "Vmware block level replication config")
	VMWARE_BLOCK_LEVEL_REPLICATION_CONFIG,

	@Text(text = "Replication monitor")
	REPLICATION_MONITOR,

	@Text(text = "Block Replication Configuration")
	Block_Replication_Configuration,

	@Text(text = "Block Replication Status")
	Block_Replication_Status,

	@Text(text = "Block Replication Enable")
	Block_Replication_Enable,

	@Text(text = "Share name")
	SHARE_NAME,

	@Text(text = "Stub")
	STUB,

	@Text(text = "Detail")
	DETAIL,

	@Text(text = "Arrays")
	Arrays,

	@Text(text = "Disk size")
	DISK_SIZE,

	@Text(text = "Free Disk Space")
	FreeDiskSpace,

	@Text(text = "You have chosen warning")
	YOU_HAVE_CHOSEN_WARNING,

	@Text(text = "Full tree restore")
	FULL_TREE_RESTORE_1,

	@Text(text = "Full ida restore")
	FULL_IDA_RESTORE,

	@Text(text = "Deleted stub")
	DELETED_STUB,

	@Text(text = "Drive")
	DRIVE,

	@Text(text = "Deconfigure")
	DECONFIGURE,

	@Text(text = "A subclient with this name already exists.")
	A_SUBCLIENT_1,

	@Text(text = "Storage policy data")
	STORAGE_POLICY_DATA_1,

	@Text(text = "Storage policy index")
	STORAGE_POLICY_INDEX_1,

	@Text(text = "Filter included")
	FILTER_INCLUDED_1,

	@Text(text = "Filter excluded")
	FILTER_EXCLUDED_1,

	@Text(text = "Symbolic linking")
	SYMBOLIC_LINKING,

	@Text(text = "Local content")
	LOCAL_CONTENT,

	@Text(text = "New On Demand Subclient")
	New_On_Demand_Subclient,

	@Text(text = "Smart copy")
	SMART_COPY,

	@Text(text = "Ddb")
	DDB,

	@Text(text = "Restore by job")
	RESTORE_BY_JOB,

	@Text(text = "Recover by jobs")
	RECOVER_BY_JOBS,

	@Text(text = "Run fla")
	RUN_FLA,

	@Text(text = "Migration history")
	MIGRATION_HISTORY,

	@Text(text = "Recovery history")
	RECOVERY_HISTORY,

	@Text(text = "Migrate all subclients")
	MIGRATE_ALL_SUBCLIENTS_1,

	@Text(text = "Archive")
	ARCHIVE_1,

	@Text(text = "Erase selections")
	ERASE_SELECTIONS,

	@Text(text = "Erase and reuse media")
	ERASE_AND_REUSE_MEDIA_1,

	@Text(text = "Please provide starting path")
	PLEASE_PROVIDE_STARTING_PATH_1,

	@Text(text = "Migrate options")
	MIGRATE_OPTIONS_2,

	@Text(text = "Backup options")
	BACKUP_OPTIONS_2,

	@Text(text = "Content index options for all subclients of")
	CONTENT_INDEX_OPTIONS_FOR_ALL_SUBCLIENTS_OF,

	@Text(text = "All subclients")
	ALL_SUBCLIENTS,

	@Text(text = "Erase all migrated data")
	ERASE_ALL_MIGRATED_DATA,

	@Text(text = "New archive subclient")
	NEW_ARCHIVE_SUBCLIENT,

	@Text(text = "New logical dump subclient")
	NEW_LOGICAL_DUMP_SUBCLIENT,

	@Text(text = "New Advance subclient")
	New_Advance_subclient,

	@Text(text = "View restore history")
	VIEW_RESTORE_HISTORY,

	@Text(text = "Backup files folders")
	BACKUP_FILES_FOLDERS_1,

	@Text(text = "Ez restore")
	EZ_RESTORE_1,

	@Text(text = "Cabinet Name")
	CabinetName,

	@Text(text = "Point in time views")
	Point_in_time_views,

	@Text(text = "Erase migrated data")
	ERASE_MIGRATED_DATA,

	@Text(text = "View archive history")
	VIEW_ARCHIVE_HISTORY_1,

	@Text(text = "Sent request to server")
	SENT_REQUEST_TO_SERVER_1,

	@Text(text = "Deleted File")
	Deleted_File,

	@Text(text = "Document")
	DOCUMENT,

	@Text(text = "Creation time")
	CREATION_TIME_1,

	@Text(text = "Display name")
	DISPLAY_NAME_1,

	@Text(text = "Type")
	TYPE_1,

	@Text(text = "Message")
	MESSAGE_1,

	@Text(text = "Run")
	RUN_1,

	@Text(text = "Backup options")
	BACKUP_OPTIONS_3,

	/**
	 * Two slots: {0} names the subclient in the sentence and {1} is the quoted text to type, so
	 * "sc1" and "DELETE" give Deleting the subclient sc1 deletes its data. Type "DELETE" to
	 * continue.
	 */
	@Text(text = "Deleting the subclient {0} deletes its data. Type \"{1}\" to continue.")
	Turbo_Subclient_Deletion_Warning,

	@Text(text = "Turbo Subclient Deletion Confirmation")
	Turbo_Subclient_Deletion_Confirmation,

	@Text(text = "Express recovery backup")
	EXPRESS_RECOVERY_BACKUP_1,

	@Text(text = "Archive all subclients")
	ARCHIVE_ALL_SUBCLIENTS_1,

	@Text(text = "Policies")
	POLICIES_1,

	@Text(text = "Are you sure you want to delete this topology?")
	DELETE_TOPOLOGY_WARNING_MSG,

	@Text(text = "New backup set")
	NEW_BACKUP_SET,

	@Text(text = "Client name")
	CLIENT_NAME,

	@Text(text = "Client update status")
	CLIENT_UPDATE_STATUS,

	@Text(text = "Software Installation")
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

	@Text(text = "Copy Software and Updates")
	CopySoftwareAndUpdates,

	@Text(text = "Reinstall Software")
	ReInstallSoftware,

	@Text(text = "Install External Software")
	InstallExternalSoftware,

	@Text(text = "Retire Client")
	Retire_Client_Text,

	@Text(text = "New Client")
	New_Client,

	@Text(text = "Move media")
	MOVE_MEDIA_1,

	@Text(text = "Server responded")
	SERVER_RESPONDED,

	@Text(text = "External data processor")
	EXTERNAL_DATA_PROCESSOR,

	@Text(text = "Backup performance test")
	BACKUP_PERFORMANCE_TEST,

	@Text(text = "Block Replication Disable")
	Block_Replication_Disable,

	@Text(text = "Restore system databases")
	RESTORE_SYSTEM_DATABASES_1,

	@Text(text = "Tracking policy")
	TRACKING_POLICY_1,

	@Text(text = "Author")
	Author,

	@Text(text = "Provisionedsize")
	PROVISIONEDSIZE,

	@Text(text = "Deleted folder")
	DELETED_FOLDER,

	@Text(text = "View all versions")
	VIEW_ALL_VERSIONS,

	@Text(text = "Backup set name")
	BACKUP_SET_NAME,

	@Text(text = "Block Replication Monitor")
	Block_Replication_Monitor1,

	@Text(text = "Block Replication Install Upgrade Filter")
	Block_Replication_Install_Upgrade_Filter,

	@Text(text = "Block Replication Uninstall Filter")
	Block_Replication_Uninstall_Filter,

	@Text(text = "Live sync monitor")
	LIVE_SYNC_MONITOR,

	@Text(text = "Are you sure")
	ARE_YOU_SURE_2,

	@Text(text = "This operation")
	THIS_OPERATION_1,

	@Text(text = "New user")
	NEW_USER_1,

	@Text(text = "Transfer ownership")
	TRANSFER_OWNERSHIP,

	@Text(text = "Received error")
	RECEIVED_ERROR_1,

	@Text(text = "Confirm Disable")
	Confirm_Disable,

	@Text(text = "Table")
	TABLE_1,

	@Text(text = "New user group")
	NEW_USER_GROUP_1,

	/**
	 * These three bracket suffixes keep the leading space, like SELECTIVE_BRACKET_1; " (Library)"
	 * appended to "Lib1" gives "Lib1 (Library)".
	 */
	@Text(text = " (Media agent)")
	MEDIA_AGENT_BRACKET_1,

	@Text(text = " (Library)")
	LIBRARY_BRACKET_1,

	@Text(text = " (Array)")
	ARRAY_BRACKET_1,

	@Text(text = "From")
	FROM_1,

	@Text(text = "To")
	TO_1,

	@Text(text = "Subject")
	SUBJECT_1,

	@Text(text = "Mail")
	MAIL,

	@Text(text = "Delete mail")
	DELETE_MAIL,

	@Text(text = "MediaAgents")
	MediaAgents,

	@Text(text = "Report")
	REPORT_1,

	@Text(text = "User name")
	USER_NAME_1,

	@Text(text = "Browse default archive set")
	BROWSE_DEFAULT_ARCHIVE_SET,

	@Text(text = "Archive default archive set")
	ARCHIVE_DEFAULT_ARCHIVE_SET,

	@Text(text = "Check Readiness for Data Protection")
	check_readiness_for_Data_Protection,

	@Text(text = "New archive set")
	NEW_ARCHIVE_SET,

	@Text(text = "Register")
	REGISTER,

	@Text(text = "Manage Site")
	ManageSite,

	@Text(text = "Locations")
	LOCATIONS_1,

	@Text(text = "Log files")
	LOG_FILES_1,

	@Text(text = "Logs by job ID")
	LOGS_BY_JOB_ID_1,

	@Text(text = "Browse and recover")
	BROWSE_AND_RECOVER_2,

	/**
	 * WINDOWS_1 and Windows further on both read "Windows".
	 */
	@Text(text = "Windows")
	WINDOWS_1,

	@Text(text = "Monitor Commcell")
	Monitor_Commcell,

	@Text(text = "CCM Migration")
	CCM_Migration,

	@Text(text = "CCM Export To Folder")
	CCM_Export_To_Folder,

	@Text(text = "CCM Import From Folder")
	CCM_Import_From_Folder,

	@Text(text = "View job history")
	VIEW_JOB_HISTORY_1,

	@Text(text = "Control panel")
	CONTROL_PANEL,

	@Text(text = "CCM Import From Commcell")
	CCM_Import_From_Commcell,

	@Text(text = "Share Commcell")
	Share_Commcell,

	@Text(text = "Log file")
	LOG_FILE_2,

	@Text(text = "Tape rotation")
	TAPE_ROTATION,

	@Text(text = "Media refresh")
	MEDIA_REFRESH,

	@Text(text = "telnerex simpana")
	telnerex_simpana,

	@Text(text = "Has diagnostic updates")
	HAS_DIAGNOSTIC_UPDATES,

	@Text(text = "Open")
	OPEN_1,

	@Text(text = "Storage Pools")
	StoragePools,

	@Text(text = "Report name")
	REPORT_NAME,

	@Text(text = "Not available")
	NOT_AVAILABLE_1,

	@Text(text = "User group")
	USER_GROUP,

	@Text(text = "All Moniker")
	All_Moniker,

	@Text(text = "Commcell")
	Commcell,

	/**
	 * The short day forms begin with Sunday, unlike the full names declared earlier, which begin
	 * with Monday; ordinals within each set reflect its own order.
	 */
	@Text(text = "Sun")
	SUN_1,

	@Text(text = "Mon")
	MON_1,

	@Text(text = "Tue")
	TUE_1,

	@Text(text = "Wed")
	WED_1,

	@Text(text = "Thu")
	THU_1,

	@Text(text = "Fri")
	FRI_1,

	@Text(text = "Sat")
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

	@Text(text = "Hac")
	HAC,

	@Text(text = "Cloud Apps")
	Cloud_Apps,

	@Text(text = "Office 365")
	Office365,

	@Text(text = "Others")
	Others,

	@Text(text = "Create Pseudo Client")
	Create_Pseudo_Client,

	@Text(text = "Modify...")
	MODIFY_DOT_1,

	@Text(text = "Search")
	SEARCH,

	@Text(text = "Virtualize Me")
	Virtualize_Me,

	@Text(text = "Agent type")
	AGENT_TYPE,

	@Text(text = "Install date")
	INSTALL_DATE,

	@Text(text = "SAP hana")
	SAP_HANA,

	@Text(text = "Host name")
	HOST_NAME_1,

	@Text(text = "Agents")
	Agents,

	@Text(text = "QR policy")
	QR_POLICY,

	@Text(text = "Windows")
	Windows,

	@Text(text = "Unix")
	UNIX,

	@Text(text = "Details")
	DETAILS_1,

	@Text(text = "Data storage policy")
	DATA_STORAGE_POLICY_1,

	@Text(text = "Client backup")
	CLIENT_BACKUP_1,

	@Text(text = "Clients")
	CLIENTS,

	@Text(text = "Priority")
	PRIORITY,

	@Text(text = "Select Clients...")
	SelectClients,

	@Text(text = "Select Client Groups...")
	SelectClientGroups,

	@Text(text = "Associate UsersAndGroups")
	Associate_UsersAndGroups,

	@Text(text = "Use saved credentials")
	UserSavedCredential,

	@Text(text = "Nodes:")
	Nodes_Colon,

	/**
	 * vcenters and vcenters_Colon differ only by the trailing colon, the same pairing seen with
	 * Nodes_Colon.
	 */
	@Text(text = "vcenters")
	vcenters,

	@Text(text = "vcenters:")
	vcenters_Colon,

	@Text(text = "Home")
	HOME,

	@Text(text = "Raw device file")
	RAW_DEVICE_FILE,

	@Text(text = "Libraries")
	LIBRARIES,

	/**
	 * Spaced form of iCloudDrive's wording; of the three cloud-drive constants with a 1 suffix,
	 * only EDGEDRIVE1 repeats its partner's text exactly.
	 */
	@Text(text = "iCloud Drive")
	iCloudDrive1,

	@Text(text = "Google Drive")
	GoogleDrive1,

	@Text(text = "Edgedrive")
	EDGEDRIVE1,

	@Text(text = "Alias name")
	ALIAS_NAME_1,

	@Text(text = "SMTP address")
	SMTP_ADDRESS_1,

	@Text(text = "Email Address")
	EmailAddress,

	@Text(text = "Disk free space")
	DISK_FREE_SPACE,

	@Text(text = "Mailbox")
	MAILBOX_1,

	@Text(text = "Attribute")
	ATTRIBUTE_1,

	@Text(text = "Object")
	OBJECT,

	@Text(text = "Container")
	CONTAINER_1,

	@Text(text = "CommNet")
	CommNet,

	@Text(text = "Summary")
	SUMMARY,

	@Text(text = "Version")
	VERSION2,

	@Text(text = "Patches")
	PATCHES,

	@Text(text = "Automatically enable at the following time")
	AutomaticallyEnableatthefollowingtime,

	@Text(text = "The time to enable the activity must be in the future.")
	EnableActivitywarningMessage,

	@Text(text = "Activity")
	ACTIVITY_1,

	@Text(text = "Modify")
	MODIFY_1,

	@Text(text = "With exclusions")
	With_exclusions,

	@Text(text = "Enter the privacy password to unlock the client.")
	PrivacyDisabledPasswordNote,

	@Text(text = "Enter a privacy password. The same password is needed to unlock the client.")
	PrivacyEnabledPasswordNote,

	@Text(text = "On client")
	ON_CLIENT,

	@Text(text = "On mediaagent")
	ON_MEDIAAGENT,

	@Text(text = "Off")
	OFF_1,

	@Text(text = "On sp")
	ON_SP,

	@Text(text = "Software compression")
	SOFTWARE_COMPRESSION_1,

	@Text(text = "Install directory")
	INSTALL_DIRECTORY,

	@Text(text = "Updates")
	UPDATES,

	@Text(text = "Reason")
	Reason,

	@Text(text = "Please select storage policy")
	PLEASE_SELECT_STORAGE_POLICY,

	@Text(text = "Online")
	ONLINE_1,

	@Text(text = "Offline")
	OFFLINE_1,

	@Text(text = "Enter path")
	ENTER_PATH,

	@Text(text = "Data analytics")
	DATA_ANALYTICS,

	@Text(text = "Er backup")
	ER_BACKUP_1,

	@Text(text = "Archive check")
	ARCHIVE_CHECK_1,

	@Text(text = "Erase media")
	ERASE_MEDIA_1,

	@Text(text = "Offline content indexing")
	OFFLINE_CONTENT_INDEXING,

	@Text(text = "Exclusions")
	EXCLUSIONS_1,

	@Text(text = "Note changing security")
	NOTE_CHANGING_SECURITY,

	@Text(text = "User")
	USER_1,

	@Text(text = "Domain")
	Domain,

	@Text(text = "User name")
	USER_NAME_2,

	@Text(text = "Password")
	PASSWORD2,

	/**
	 * CONFIRM_PASSWORD_2 and CONFIRM_PASSWORD later read the same, as do PASSWORD2 and PASSWORD.
	 */
	@Text(text = "Confirm password")
	CONFIRM_PASSWORD_2,

	@Text(text = "username missing")
	username_missing,

	@Text(text = "password missing")
	password_missing,

	@Text(text = "The password entries")
	THE_PASSWORD_ENTRIES_1,

	@Text(text = "Invalid user name. Enter a local user or a domain user as domain\\user.")
	InvalidLocalOrDomainUser,

	@Text(text = "Association")
	Association,

	@Text(text = "Add Multiple Custom WebConsoles")
	Add_Multiple_Custom_WebConsoles,

	@Text(text = "Multiple Url Separator")
	Multiple_Url_Separator,

	@Text(text = "Invalid path")
	INVALID_PATH,

	@Text(text = "Location")
	LOCATION_2,

	@Text(text = "Confirm password")
	CONFIRM_PASSWORD,

	@Text(text = "Dc package rep conf")
	DC_PACKAGE_REP_CONF,

	@Text(text = "Redirect URL")
	Redirect_URL,

	@Text(text = "GlobalIDP")
	GlobalIDP,

	@Text(text = "Download")
	DOWNLOAD,

	@Text(text = "Enter username and tab off for idp redirection")
	ENTER_USERNAME_AND_TAB_OFF_FOR_IDP_REDIRECTION,

	@Text(text = "Import")
	IMPORT_1,

	@Text(text = "Use local file system account")
	USE_LOCAL_FILE_SYSTEM_ACCOUNT_1,

	@Text(text = "Create New")
	CreateNew,

	@Text(text = "State")
	STATE_1,

	@Text(text = "Assertion time skew")
	ASSERTION_TIME_SKEW,

	@Text(text = "Auto redirect to idp")
	AUTO_REDIRECT_TO_IDP,

	@Text(text = "Save")
	SAVE,

	@Text(text = "Manage User Credentials")
	ManageUserCredentials,

	/**
	 * One slot; filled with "cred1" it reads Are you sure you want to delete the credential cred1?
	 */
	@Text(text = "Are you sure you want to delete the credential {0}?")
	DeleteUserCredentialsMessage,

	@Text(text = "Export")
	EXPORT_1,

	@Text(text = "Modify User Credential")
	ModifyUserCredential,

	@Text(text = "Create User Credential")
	CreateUserCredential,

	@Text(text = "Reconfigure")
	Reconfigure_1,

	/**
	 * ARE_YOU_SURE_1, ARE_YOU_SURE_2 and ARE_YOU_SURE_5 all hold "Are you sure", with no question
	 * mark in the stored text.
	 */
	@Text(text = "Are you sure")
	ARE_YOU_SURE_1,

	@Text(text = "Confirm deconfigure")
	CONFIRM_DECONFIGURE,

	@Text(text = "Are you sure")
	ARE_YOU_SURE_5,

	@Text(text = "Confirm reconfigure")
	CONFIRM_RECONFIGURE,

	@Text(text = "The user name contains characters that are not allowed.")
	InvalidCharNotAllowed,

	@Text(text = "Preview")
	Preview,

	@Text(text = "Browse...")
	BROWSE_DOTS_1,

	@Text(text = "Storage policy name")
	STORAGE_POLICY_NAME,

	@Text(text = "Webservice URL")
	Webservice_URL,

	@Text(text = "Renew")
	Renew,

	@Text(text = "Location")
	LOCATION_1,

	@Text(text = "Browse for sidb directory")
	BROWSE_FOR_SIDB_DIRECTORY,

	@Text(text = "Sender name")
	SENDER_NAME,

	@Text(text = "Sender information")
	SENDER_INFORMATION,

	@Text(text = "Server information")
	SERVER_INFORMATION,

	@Text(text = "Enable SSL")
	EnableSSL,

	@Text(text = "Enable TLS")
	EnableTLS,

	@Text(text = "Use authentication")
	UseAuthentication,

	@Text(text = "Test Mail")
	testMail,

	@Text(text = "Copy")
	COPY_1,

	@Text(text = "Basic")
	Basic,

	@Text(text = "CommServe Connectivity")
	CommServe_Connectivity,

	@Text(text = "MediaAgent Connectivity")
	MediaAgent_Connectivity,

	@Text(text = "SQL ida configuration")
	SQL_IDA_CONFIGURATION,

	@Text(text = "Sqlauthentication")
	SQLAUTHENTICATION,

	@Text(text = "Emails")
	EMAILS,

	@Text(text = "Connect string")
	CONNECT_STRING_1,

	@Text(text = "Account Type")
	AccountType,

	@Text(text = "Credential Name")
	CredentialName,

	@Text(text = "Please enter a credential name.")
	CredentialNameValidationMessage,

	@Text(text = "Please select an account type.")
	AccountTypeValidationMessage,

	@Text(text = "Please select an owner.")
	OwnerValidationMessage,

	@Text(text = "Please Enter")
	Please_Enter,

	@Text(text = "Are you sure delete")
	ARE_YOU_SURE_DELETE,

	@Text(text = "Environment")
	Environment,

	@Text(text = "Tenant Id")
	Tenant_Id,

	@Text(text = "Application Id")
	Application_Id,

	@Text(text = "Ez operations")
	EZ_OPERATIONS,

	@Text(text = "Data interface pairs")
	DATA_INTERFACE_PAIRS_1,

	@Text(text = "Commcell Merge")
	Commcell_Merge,

	@Text(text = "Storage")
	Storage,

	@Text(text = "Data")
	DATA_1,

	@Text(text = "Monitoring")
	Monitoring,

	@Text(text = "Maintenance")
	Maintenance,

	@Text(text = "Tools")
	Tools,

	@Text(text = "System")
	System,

	@Text(text = "Use network share")
	USE_NETWORK_SHARE_1,

	@Text(text = "CommCell browse")
	COMMCELL_BROWSE_1,

	@Text(text = "Failed")
	FAILED,

	@Text(text = "Killed")
	KILLED,

	@Text(text = "Interrupted")
	INTERRUPTED,

	/**
	 * Declared Minor, Major, Critical, the opposite of the Severity_ constants above.
	 */
	@Text(text = "Minor")
	MINOR_1,

	@Text(text = "Major")
	MAJOR_1,

	@Text(text = "Critical")
	CRITICAL_1,

	@Text(text = "Job Color highlights")
	Job_Color_highlights,

	@Text(text = "Clear")
	CLEAR,

	@Text(text = "Visibility")
	Visibility,

	@Text(text = "Save as script")
	SAVE_AS_SCRIPT,

	@Text(text = "OS Type")
	OS_Type,

	/**
	 * Holds "ALL" in capitals, while ALL holds "All"; they differ only in letter case.
	 */
	@Text(text = "ALL")
	ALL_CAPITAL,

	@Text(text = "Alias name note")
	ALIAS_NAME_NOTE,

	@Text(text = "Impersonate user:")
	IMPERSONATE_USER_COLON,

	/**
	 * Alias is the last text constant; _END_ follows it and is the constant passed to
	 * CVResourceBundle.getBundle. Java initialises all enum constants before the other static
	 * fields, so _END_ is already set when the bundle field initialises.
	 */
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
		// A null cache means not yet looked up, or that the last lookup itself returned null; in
		// that second case every call repeats the lookup.
		if (i18n == null) {
			// Uses the static bundle shared by every constant and stores the result in this
			// constant's own field; nothing in this enum resets it, so once resolved the text
			// stays fixed for the constant's lifetime.
			i18n = EnumUtil.getI18n(rb, this);
		}
		// Returns null when the lookup yielded null; there is no fallback to the @Text wording
		// here.
		return i18n;
	}
}
