/*
 * Holds the display texts shared by the common agent dialogs: content and filter editing, backup
 * and restore options, copy precedence, pass phrases, subclient and agent properties, and instance
 * creation. Each constant's @Text gives its English text, and getI18n looks the constant up once
 * in the bundle held by rb, then keeps the result in the constant. Many keys describe their text,
 * while the dialog_, ida_common_ and components_ keys end in numbers that say nothing of the
 * wording. Several texts carry {0} or {1} slots, or are pieces that a caller places around other
 * text or controls.
 */
package telnerex.ida.common;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

/**
 * Apart from _END_, rb and i18n, which are marked localise = false, every member here is a display
 * text.
 */
@Externalise
public enum CommonStringBank implements I18nAware {

	@Text(text = "Only backup files that qualify for archiving")
	Only_backup_files_that_qualify_for_archiving,

	@Text(text = "Add Paths")
	Add_Paths,

	@Text(text = "Add Multiple Contents")
	Add_Multiple_Contents,

	@Text(text = "Edit Multiple Contents")
	Edit_Multiple_Contents,

	/**
	 * Tells the user to give one path per line, so the wording must stay in step with the
	 * separator the multiple-path editor splits on.
	 */
	@Text(text = "Enter multiple paths with new line as a separator")
	Enter_multiple_paths_with_new_line_as_a_separator,

	@Text(text = "Please correct following paths and click Ok")
	Please_correct_following_paths_and_click_Ok,

	/**
	 * Takes two values. Judged by the sentence, {0} is the path not added and {1} is the existing
	 * content entry that covers it, so callers must pass them in that order.
	 */
	@Text(text = "{0} is not added: the content already holds {1}, which covers it.")
	components_DLP_CAN_CONTAIN_PATH,

	@Text(text = "Conflicting Contents with Other Subclients")
	Conflicting_Contents_with_Other_Subclients,

	@Text(text = "Conflicting SubClient")
	Conflicting_SubClient,

	@Text(text = "Conflicting Content")
	Conflicting_Content,

	@Text(text = "Added Path")
	Added_Path,

	/**
	 * Like the other dialog_, ida_common_ and components_ keys, this name says nothing of its
	 * text, so find its uses by the key rather than by the wording.
	 */
	@Text(text = "The following paths conflict with the content of other subclients:")
	dialog_SubClientPropertyDialog_key227,

	@Text(text = "Note Adding Filters After Archive Job Is Run Can Cause Files To Be Dropped")
	Note_Adding_Filters_After_Archive_Job_Is_Run_Can_Cause_Files_To_Be_Dropped,

	/**
	 * Differs from the next text only in "exclude" against "exception". The two filter lists have
	 * separate keys, so editing one sentence leaves the other as it was.
	 */
	@Text(text = "The following exclude filter paths are not valid. Select the ones to add anyway.")
	dialog_SubClientPropertyDialog_key233,

	@Text(text = "The following exception filter paths are not valid. Select the ones to add anyway.")
	dialog_SubClientPropertyDialog_key235,

	/**
	 * This text and the next cover the root in the two filter roles: as an exclusion and as an
	 * exception to one.
	 */
	@Text(text = "Cannot select root as an exclusion.")
	Cannot_select_root_as_an_exclusion6,

	@Text(text = "Cannot select root as an exception over exclusion")
	Cannot_select_root_as_an_exception_over_exclusion,

	@Text(text = "Retain versions with rules")
	RETAIN_VERSIONS_WITH_RULES,

	@Text(text = "Enable Onepass")
	Enable_Onepass,

	@Text(text = "Snap Backups")
	Snap_Backups,

	@Text(text = "Backup System State Full Backup")
	Backup_System_State_Full_Backup,

	/**
	 * A heading with two choices right after it: VSS for all files, or VSS for open files only.
	 */
	@Text(text = "use vss options")
	use_vss_options,

	@Text(text = "use VSS for all files")
	use_VSS_for_all_files,

	@Text(text = "vss For open files only")
	vss_For_open_files_only,

	@Text(text = "backup from live Volume")
	backup_from_live_Volume,

	@Text(text = "Fil the Job")
	Fil_the_Job,

	@Text(text = "continue and reset accesssTime")
	continue_and_reset_accesssTime,

	@Text(text = "continue and donot rest accessTime")
	continue_and_donot_rest_accessTime,

	/**
	 * Heads the three failure choices listed just before it, so those texts read as answers to it:
	 * fail the job, or continue with or without resetting the access time.
	 */
	@Text(text = "When the VSS snapshot fails:")
	vssSnapFails,

	/**
	 * This sentence and the next explain the cost of the resetting choice and read as one note.
	 */
	@Text(text = "Resetting the access time marks the files as changed for change journal and data classification scans.")
	cjAnddcFiles,

	@Text(text = "Archiving based on access time may then select these files.")
	archivingBased,

	@Text(text = "access control")
	access_control,

	@Text(text = "access control note")
	access_control_note,

	@Text(text = "PreRestore Process")
	PreRestore_Process,

	@Text(text = "PostRestore Process")
	PostRestore_Process,

	@Text(text = "Run PostRestore Process for all attempts.")
	Run_PostRestore_Process_for_all_attempts6,

	/**
	 * {0} takes one value; the other Browse and Browsing texts ending in 10012 use the same
	 * single-slot form.
	 */
	@Text(text = "Browse for {0}")
	Browse_for_10012,

	@Text(text = "Pre/Post processes for restore...")
	Pre26Post_processes_for_restore666,

	@Text(text = "Pre/Post Impersonation")
	Pre26Post_Impersonation,

	@Text(text = "Please select a user.")
	dialog_RestorePrePostDialog_key8,

	/**
	 * Pass phrase entry and re-entry, followed by the prompt and by the message used when the two
	 * entries do not match.
	 */
	@Text(text = "Pass Phrase:")
	Pass_Phrase7,

	@Text(text = "Re-enter Pass-Phrase:")
	Re15enter_Pass15Phrase7,

	@Text(text = "Enter the pass-phrase to decrypt the data.")
	dialog_PassPraseInputDialog_key3,

	@Text(text = "Pass Phrase do not match.")
	Pass_Phrase_do_not_match6,

	@Text(text = "Use Library")
	Use_Library,

	@Text(text = "Use MediaAgent")
	Use_MediaAgent,

	@Text(text = "Use Drive Pool")
	Use_Drive_Pool,

	@Text(text = "Use Proxy")
	Use_Proxy,

	/**
	 * The angle brackets are part of the shown text. This entry and the next read as the catch-all
	 * entries of the library and MediaAgent lists.
	 */
	@Text(text = "<ANY LIBRARY>")
	_24ANY_LIBRARY25,

	@Text(text = "<ANY MEDIAAGENT>")
	_24ANY_MEDIAAGENT25,

	@Text(text = "Specify Restore Time")
	Specify_Restore_Time,

	@Text(text = "Exclude Data Before")
	Exclude_Data_Before,

	@Text(text = "Browse Data Before")
	Browse_Data_Before,

	@Text(text = "Image Browsing")
	Image_Browsing,

	/**
	 * States the rule that at least one time range must be chosen, such as the two Data Before
	 * options before it.
	 */
	@Text(text = "You should select at least one time range.")
	You_should_select_at_least_one_time_range6,

	@Text(text = "Restore logs to separate location")
	Restore_logs_to_separate_location,

	@Text(text = "Restore all the logs in cycle")
	Restore_all_the_logs_in_cycle,

	@Text(text = "Restore Databases and Logs in separate location")
	Restore_Databases_and_Logs_in_separate_location,

	@Text(text = "Restore to a different destination")
	ida_common_restore_XChangeDBRestoreExchOptionPanel_key4,

	@Text(text = "Destination folder:")
	Destination_folder7,

	@Text(text = "Please select restore destination options")
	Please_select_restore_destination_options,

	/**
	 * Pairs with Destination_folder7: that is the label of the field, and this is the message for
	 * leaving the field empty.
	 */
	@Text(text = "Please enter destination folder path")
	Please_enter_destination_folder_path,

	@Text(text = "Browsing for destination folder on {0}")
	Browsing_for_destination_folder_on_10012,

	@Text(text = "115Touch Restore Options")
	_115Touch_Restore_Options,

	@Text(text = "Skip errors and continue")
	Skip_errors_and_continue,

	@Text(text = "Automatically Detect Regular Expressions")
	Automatically_Detect_Regular_Expressions,

	@Text(text = "Restore device files as regular files")
	Restore_device_files_as_regular_files,

	@Text(text = "Use Exact Index")
	Use_Exact_Index,

	@Text(text = "Recover Apple Resource Fork Data")
	Recover_Apple_Resource_Fork_Data,

	/**
	 * Explained further by ida_common_restore_AdvancedRestoreOptionsGeneralPanel_key14, which
	 * states what label checking skips.
	 */
	@Text(text = "Enforce Label Checking on Trusted Solaris")
	Enforce_Label_Checking_on_Trusted_Solaris,

	@Text(text = "Disaster Recovery Restore")
	dialog_NotesAdvancedRstOptionDialog_key1,

	@Text(text = "Restore Space Restrictions")
	Restore_Space_Restrictions,

	@Text(text = "Ignore Namespace Requirements")
	Ignore_Namespace_Requirements,

	@Text(text = "Recover all protected mails")
	Recover_all_protected_mails,

	@Text(text = "Use Offline Backup Copy")
	Use_Offline_Backup_Copy,

	/**
	 * Its risk is spelled out by ida_common_restore_AdvancedRestoreOptionsGeneralPanel_key16: the
	 * snapshot replaces the volume and later writes are lost.
	 */
	@Text(text = "Use hardware revert capability if available")
	Use_hardware_revert_capability_if_available,

	@Text(text = "Restore junction points")
	RestoreJunctionPoints,

	@Text(text = "Skip Mountpoint Restore")
	Skip_Mountpoint_Restore,

	@Text(text = "Impersonate NT user")
	Impersonate_NT_user,

	@Text(text = "Impersonate user")
	Impersonate_user,

	@Text(text = "Impersonate NetWare user")
	Impersonate_NetWare_user,

	@Text(text = "Please enter the user name and password.")
	dialog_RestoreOptionAdvancedDialog_key15,

	@Text(text = "With label checking enforced, files whose labels do not allow it are not restored.")
	ida_common_restore_AdvancedRestoreOptionsGeneralPanel_key14,

	/**
	 * This text and the next give the two outcomes for the device-files option: refused for this
	 * restore, or accepted.
	 */
	@Text(text = "Device files cannot be restored as regular files for this restore.")
	dialog_RestoreOptionAdvancedDialog_key103,

	@Text(text = "Device files will be restored as regular files.")
	dialog_RestoreOptionAdvancedDialog_key105,

	/**
	 * First of three sentences, together with the next two, that make one warning ending in a
	 * yes-or-no question about recovering all protected mails.
	 */
	@Text(text = "All protected mails will be recovered, migrated mails included.")
	ida_common_restore_AdvancedRestoreOptionsGeneralPanel_key10,

	@Text(text = "This may take a long time.")
	ida_common_restore_AdvancedRestoreOptionsGeneralPanel_key11,

	@Text(text = "Do you still want to do this?")
	_Do_you_still_want_to_do_this9,

	@Text(text = "A hardware revert replaces the volume with the snapshot: data written after the snapshot is lost.")
	ida_common_restore_AdvancedRestoreOptionsGeneralPanel_key16,

	/**
	 * The confirmation for Disaster Recovery Restore, the text of
	 * dialog_NotesAdvancedRstOptionDialog_key1. It asks before existing data is overwritten.
	 */
	@Text(text = "A disaster recovery restore overwrites the existing data. Do you want to continue?")
	dialog_NotesAdvancedRstOptionDialog_key5,

	@Text(text = "Restore only if target exists")
	Restore_only_if_target_exists,

	@Text(text = "Restore only if Target is a DataArchive Stub")
	Restore_only_if_Target_is_a_DataArchive_Stub,

	@Text(text = "Use maximum streams available")
	Use_maximum_streams_available,

	/**
	 * Ends mid-phrase: a stream count and the streams text follow, as in "Limit streams to be used
	 * for restore to 4 streams".
	 */
	@Text(text = "Limit streams to be used for restore to")
	Limit_streams_to_be_used_for_restore_to,

	@Text(text = "Recover ACLs")
	Recover_ACLs,

	@Text(text = "Overwrite Files")
	Overwrite_Files,

	/**
	 * Three choices of what a restore writes: data with ACLs, ACLs alone, or data alone.
	 */
	@Text(text = "Restore Both Data and ACLs")
	Restore_Both_Data_and_ACLs,

	@Text(text = "Restore ACLs Only")
	Restore_ACLs_Only,

	@Text(text = "Restore Data Only")
	Restore_Data_Only,

	@Text(text = "Data in device node")
	Data_in_device_node,

	@Text(text = "Overwrite if file on media is newer")
	Overwrite_if_file_on_media_is_newer,

	@Text(text = "Recreate Mount Points")
	Recreate_Mount_Points,

	@Text(text = "Primary")
	Primary,

	/**
	 * Together with Primary and Non_15_Authoritative, these are the choices for
	 * Restore_option_for_SYSVOL.
	 */
	@Text(text = "Authoritative")
	Authoritative,

	@Text(text = "Non-Authoritative")
	Non_15_Authoritative,

	@Text(text = "Restore option for SYSVOL")
	Restore_option_for_SYSVOL,

	@Text(text = "Allow Authoritative for Cluster Database")
	Allow_Authoritative_for_Cluster_Database,

	@Text(text = "streams")
	streams,

	@Text(text = "Recovery Destination")
	Recovery_Destination,

	@Text(text = "Recover to Same Paths")
	Recover_to_Same_Paths,

	/**
	 * Restore_to_Same_Paths and Restore_to_same_path differ only in case and number. Each is its
	 * own key with its own translation.
	 */
	@Text(text = "Restore to Same Paths")
	Restore_to_Same_Paths,

	@Text(text = "Preserve Source Paths")
	Preserve_Source_Paths,

	@Text(text = "Preserve")
	Preserve,

	/**
	 * Completes a phrase that starts with Preserve and a number, as in "Preserve 2 level from the
	 * end of the source path". The next text is the same phrase counted from the beginning.
	 */
	@Text(text = "level from the end of the source path")
	level_from_the_end_of_the_source_path,

	@Text(text = "level from beginning of the source path")
	level_from_beginning_of_the_source_path,

	@Text(text = "Please select a destination computer.")
	Please_select_a_destination_computer6,

	@Text(text = "UNC path destination is not supported for this restore.")
	dialog_RestoreOptionDialog_key25,

	@Text(text = "System state components cannot be restored to the same path.")
	ida_common_restore_FileSystemRestoreOptionsPanel_key6,

	/**
	 * A precondition, not a choice: the restore needs the destination already started in Directory
	 * Services Restore Mode.
	 */
	@Text(text = "To restore Active Directory, the destination computer must be started in Directory Services Restore Mode.")
	dialog_TTFullSystemRestoreDialog_key18,

	@Text(text = "System state cannot be restored in place on a CommServe.")
	ida_common_restore_FileSystemRestoreOptionsPanel_key17,

	@Text(text = "The destination client cannot receive a system state restore.")
	ida_common_restore_FileSystemRestoreOptionsPanel_key7,

	@Text(text = "Include Hotfix")
	Include_Hotfix,

	@Text(text = "Service Pack Comparison")
	ida_common_restore_FileSystemRestoreOptionsPanel_key12,

	/**
	 * First of three pieces joined in this order into one question: "Before restoring the system
	 * state, make sure the destination computer matches the service pack of the source computer.
	 * Do you want to continue?"
	 */
	@Text(text = "Before restoring the system state, make sure the")
	ida_common_restore_FileSystemRestoreOptionsPanel_key13,

	@Text(text = "destination computer matches the service pack")
	destination_computer_matches_the_service_pack,

	@Text(text = "of the source computer. Do you want to continue?")
	ida_common_restore_FileSystemRestoreOptionsPanel_key15,

	@Text(text = "Compare")
	Compare,

	@Text(text = "Unconditional Overwrite:")
	Unconditional_Overwrite7,

	@Text(text = "Restore Data In Device Node:")
	Restore_Data_In_Device_Node7,

	@Text(text = "Do not overwrite files")
	Do_not_overwrite_files,

	@Text(text = "Restore to client:")
	Restore_to_client_7,

	@Text(text = "Restore to same path")
	Restore_to_same_path,

	@Text(text = "Restore Path:")
	Restore_Path_7,

	@Text(text = "Select the copy automatically")
	ida_common_restore_AdvancedRestoreOptionsCopyPrecedencePanel_key1,

	@Text(text = "Recover from copy precedence")
	Recover_from_copy_precedence,

	/**
	 * This text and the next say the same thing, one with Restores and one with Recovers. Pick the
	 * one that matches the verb of the operation.
	 */
	@Text(text = "Restores from the synchronous copies, in the order of their copy precedence.")
	components_CopyPrecedencePanel_key14,

	@Text(text = "Recovers from the synchronous copies, in the order of their copy precedence.")
	components_CopyPrecedencePanel_key15,

	/**
	 * {0} is the upper bound. With {0} as 3, a precedence of 4 is rejected and 3 is accepted.
	 */
	@Text(text = "The copy precedence must not be greater than {0}.")
	components_CopyPrecedencePanel_key16,

	@Text(text = "Advanced Recover Options")
	Advanced_Recover_Options,

	@Text(text = "Modify Paths/Filters")
	Modify_Paths26Filters,

	@Text(text = "Source Paths:")
	Source_Paths7,

	@Text(text = "Filter Paths(exclude):")
	Filter_Paths3exclude47,

	/**
	 * Phrased as a question, so the caller can go ahead with a mixed list of wildcard and plain
	 * paths when the user agrees.
	 */
	@Text(text = "The source list mixes wildcard and plain paths. Do you want to continue?")
	dialog_RestoreOptionAdvancedDialog_key12,

	@Text(text = "Using Regular Expressions")
	Using_Regular_Expressions,

	@Text(text = "Please enter at least one restore source path.")
	Please_enter_at_least_one_restore_source_path6,

	@Text(text = "Please select a file/folder from the list.")
	Please_select_a_file26folder_from_the_list6,

	/**
	 * Keeps the colon of a form label, while Recover_from_copy_precedence has none. They are
	 * separate keys.
	 */
	@Text(text = "Recover from Copy Precedence:")
	Recover_from_Copy_Precedence7,

	/**
	 * After Java escapes the shown text reads: Path should follow "\\computername\drive\", that
	 * is, with two leading backslashes and one trailing backslash.
	 */
	@Text(text = "Path should follow \"\\\\computername\\drive\\\"")
	Path_should_follow_12929computername29drive291,

	@Text(text = "Path already exists.")
	Path_already_exists6,

	@Text(text = "Exchange Options")
	Exchange_Options,

	@Text(text = "Recover Options for All Selected Items:")
	Recover_Options_for_All_Selected_Items7,

	@Text(text = "Granular Media Prediction Option")
	Granular_Media_Prediction_Option,

	@Text(text = "Advanced Granular Media Prediction Option")
	Advanced_Granular_Media_Prediction_Option,

	@Text(text = "Save as a Script")
	Save_as_a_Script,

	@Text(text = "Use Default Priority")
	Use_Default_Priority,

	@Text(text = "Default Priority:")
	Default_Priority7,

	@Text(text = "New Priority Value:")
	New_Priority_Value7,

	@Text(text = "Start job in suspended state")
	Start_job_in_suspended_state,

	@Text(text = "115Touch Destination Server")
	_115Touch_Destination_Server,

	@Text(text = "115Touch Destination Folder")
	_115Touch_Destination_Folder,

	@Text(text = "Browse for destination path on {0}")
	Browse_for_destination_path_on_10012,

	@Text(text = "Map File Path")
	Map_File_Path,

	@Text(text = "Restore unmapped files")
	Restore_unmapped_files,

	@Text(text = "Use map file")
	Use_map_file,

	/**
	 * Unlike the Browse and Browsing texts ending in 10012, this text has no {0} slot, so the
	 * target name has to be added after it.
	 */
	@Text(text = "Browsing for map file on")
	Browsing_for_map_file_on,

	/**
	 * Label placed before a suffix field. The wording says the suffix is added to every restored
	 * file name.
	 */
	@Text(text = "Rename all restore files with suffix:")
	Rename_all_restore_files_with_suffix7,

	@Text(text = "Use group filters on all subclients")
	Use_group_filters_on_all_subclients,

	@Text(text = "Exclude these files, folders and patterns")
	dialog_SubClientPropertyDialog_key219,

	@Text(text = "Create Storage Policy")
	Create_Storage_Policy,

	@Text(text = "Create Storage Policy Wizard")
	Create_Storage_Policy_Wizard,

	@Text(text = "Finish")
	Finish,

	@Text(text = "Create As")
	Create_As,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Recovery Points")
	Recovery_Points,

	@Text(text = "Configuration Policies")
	Configuration_Policies,

	@Text(text = "More Data")
	More_Data,

	@Text(text = "Page")
	Page,

	/**
	 * Desktop through Favorites name the usual folders of a user profile.
	 */
	@Text(text = "Desktop")
	Desktop,

	@Text(text = "Documents")
	Documents,

	@Text(text = "Pictures")
	Pictures,

	@Text(text = "Music")
	Music,

	@Text(text = "Videos")
	Videos,

	@Text(text = "Downloads")
	Downloads,

	@Text(text = "Favorites")
	Favorites,

	@Text(text = "On Client")
	On_Client,

	@Text(text = "On MediaAgent")
	On_MediaAgent,

	@Text(text = "Use Storage Policy Settings")
	Use_Storage_Policy_Settings,

	@Text(text = "Off")
	Off,

	@Text(text = "Single Instance on IBM i")
	Single_Instance_on_IBM_i,

	@Text(text = "Number of Data Transfer Streams")
	Number_of_Data_Transfer_Streams,

	@Text(text = "Data Transfer Option")
	Data_Transfer_Option,

	@Text(text = "Deduplication")
	Deduplication,

	@Text(text = "Software Compression")
	Software_Compression,

	@Text(text = "Throttle Network Bandwidth MB HR")
	Throttle_Network_Bandwidth_MB_HR,

	@Text(text = "Generate Signature")
	Generate_Signature,

	@Text(text = "Run Post Backup Process for all attempts")
	Run_Post_Backup_Process_for_all_attempts,

	@Text(text = "Pre Backup Process")
	Pre_Backup_Process,

	@Text(text = "Post Backup Process")
	Post_Backup_Process,

	@Text(text = "Creating New Subclient")
	Creating_New_Subclient,

	@Text(text = "Subclient Properties of")
	Subclient_Properties_of,

	@Text(text = "Please enter a subclient name")
	Please_enter_a_subclient_name,

	@Text(text = "Run As")
	Run_As,

	@Text(text = "Local System Account")
	Local_System_Account,

	@Text(text = "Invalid user name")
	Invalid_user_name,

	@Text(text = "Passwords do not match")
	Passwords_do_not_match,

	@Text(text = "Associated Subclients")
	Associated_Subclients,

	@Text(text = "Data Center")
	Data_Center,

	@Text(text = "Generate signature on IBM i")
	Generate_signature_on_IBM_i,

	@Text(text = "Synchronize content with the subclient policy")
	Synchronize_content_with_the_subclient_policy,

	/**
	 * This label and the next two end in "for" and take a count after them, as in "Retain one
	 * version per week for 4".
	 */
	@Text(text = "Retain one version per day for")
	Retain_one_version_per_day_for,

	@Text(text = "Retain one version per week for")
	Retain_one_version_per_week_for,

	@Text(text = "Retain one version per month for")
	Retain_one_version_per_month_for,

	@Text(text = "Path")
	Path,

	/**
	 * Two validation messages for a path entry: one for empty input and one for wildcard
	 * characters.
	 */
	@Text(text = "Path cannot be empty")
	Path_cannot_be_empty,

	@Text(text = "Wild cards are not allowed")
	Wild_cards_are_not_allowed,

	@Text(text = "Filters")
	Filters,

	@Text(text = "Archive Query")
	Archive_Query,

	@Text(text = "Create Agent")
	Create_Agent,

	@Text(text = "Create new index on full backup")
	Create_new_index_on_full_backup,

	@Text(text = "Convert to full backup on indexing failures")
	Convert_to_full_backup_on_indexing_failures,

	@Text(text = "Update NDMP Properties")
	Update_NDMP_Properties,

	@Text(text = "Agent Properties of")
	Agent_Properties_of,

	@Text(text = "Start in Suspended State")
	Start_in_Suspended_State,

	@Text(text = "Change Priority")
	Change_Priority,

	@Text(text = "Advanced Backup Options")
	Advanced_Backup_Options,

	@Text(text = "Immediate")
	Immediate,

	@Text(text = "Input File")
	Input_File,

	@Text(text = "Job Initiation")
	Job_Initiation,

	@Text(text = "Please enter the input file")
	Please_enter_the_input_file,

	@Text(text = "Run Incremental Backup")
	Run_Incremental_Backup,

	@Text(text = "Before Synthetic Full")
	Before_Synthetic_Full,

	@Text(text = "After Synthetic Full")
	After_Synthetic_Full,

	@Text(text = "The backup job could not be started")
	The_backup_job_could_not_be_started,

	@Text(text = "Description")
	Description,

	@Text(text = "None")
	None,

	/**
	 * Instance_Name, User_Name, Password and the client-and-instance message also exist in
	 * CloudConnectorStringBank. Each enum resolves through its own bundle, so a wording change
	 * must be made in both.
	 */
	@Text(text = "Instance Name")
	Instance_Name,

	@Text(text = "Home Directory")
	Home_Directory,

	@Text(text = "User Name")
	User_Name,

	@Text(text = "Password")
	Password,

	/**
	 * Like the other comma separated labels, the wording tells users the entry format, so it must
	 * agree with how the value of the field is split.
	 */
	@Text(text = "Partition clients comma separated")
	Partition_clients_comma_separated,

	@Text(text = "Please enter the client and instance names")
	Please_enter_the_client_and_instance_names,

	@Text(text = "The instance could not be saved")
	The_instance_could_not_be_saved,

	@Text(text = "Backup Image")
	Backup_Image,

	@Text(text = "Status")
	Status_,

	@Text(text = "Entire database")
	Entire_database,

	@Text(text = "Online")
	Online,

	@Text(text = "Offline")
	Offline,

	@Text(text = "Roll forward")
	Roll_forward,

	@Text(text = "Destination instance")
	Destination_instance,

	@Text(text = "Target database")
	Target_database,

	@Text(text = "Please select a destination client")
	Please_select_a_destination_client,

	@Text(text = "DB2 Restore Options")
	DB2_Restore_Options,

	@Text(text = "Redirect all table spaces to")
	Redirect_all_table_spaces_to,

	@Text(text = "Number of buffers")
	Number_of_buffers,

	@Text(text = "Buffer size")
	Buffer_size,

	@Text(text = "Archive log directory")
	Archive_log_directory,

	@Text(text = "Use Direct Access Restore DAR")
	Use_Direct_Access_Restore_DAR,

	@Text(text = "Recursive restore")
	Recursive_restore,

	@Text(text = "Restore ACLs")
	Restore_ACLs,

	@Text(text = "Ignore DAR errors")
	Ignore_DAR_errors,

	/**
	 * Repeats Overwrite_Files except for the case of one letter. They are separate keys and are
	 * translated separately.
	 */
	@Text(text = "Overwrite files")
	Overwrite_files,

	@Text(text = "Number of streams")
	Number_of_streams,

	@Text(text = "Archive Sets")
	Archive_Sets,

	@Text(text = "Block Level Replication Monitor")
	Block_Level_Replication_Monitor,

	@Text(text = "Source")
	Source,

	@Text(text = "Destination")
	Destination,

	@Text(text = "Backup Options")
	Backup_Options,

	@Text(text = "Replication Monitor")
	Replication_Monitor,

	/**
	 * Takes two values in order: {0} is the action and {1} is the entity whose proxies it runs on,
	 * judged by the sentence.
	 */
	@Text(text = "Do you want to {0} on the proxies of {1}?")
	Do_you_want_to_0_on_the_proxies_of_1,

	@Text(text = "Create Recovery Point")
	Create_Recovery_Point,

	@Text(text = "All")
	All,

	@Text(text = "SAP HANA Instance")
	SAP_HANA_Instance,

	@Text(text = "SID")
	SID,

	@Text(text = "Database user")
	Database_user,

	@Text(text = "Nodes comma separated")
	Nodes_comma_separated,

	@Text(text = "Enable Backup")
	Enable_Backup,

	@Text(text = "Enable Restore")
	Enable_Restore,

	@Text(text = "Activity Control")
	Activity_Control,

	@Text(text = "Name")
	Name,

	@Text(text = "Restore as")
	Restore_as,

	@Text(text = "Destination path")
	Destination_path,

	@Text(text = "Please enter a name for each object")
	Please_enter_a_name_for_each_object,

	@Text(text = "New SharePoint Farm")
	New_SharePoint_Farm,

	@Text(text = "Web servers comma separated")
	Web_servers_comma_separated,

	@Text(text = "New Content Store")
	New_Content_Store,

	@Text(text = "Content Indexing")
	Content_Indexing,

	@Text(text = "New Index Server")
	New_Index_Server,

	@Text(text = "Please enter the client name")
	Please_enter_the_client_name,

	@Text(text = "New Analyzer Server")
	New_Analyzer_Server,

	@Text(text = "Index Server")
	Index_Server,

	@Text(text = "Please add at least one user")
	Please_add_at_least_one_user,

	@Text(text = "Please select a storage policy")
	Please_select_a_storage_policy,

	@Text(text = "Please select an index server")
	Please_select_an_index_server,

	@Text(text = "New Edge Drive")
	New_Edge_Drive,

	@Text(text = "All of the words")
	All_of_the_words,

	@Text(text = "Any of the words")
	Any_of_the_words,

	@Text(text = "None of the words")
	None_of_the_words,

	@Text(text = "New OnePass Client")
	New_OnePass_Client,

	@Text(text = "New Exchange OnePass Client")
	New_Exchange_OnePass_Client,

	@Text(text = "Workstation Policies")
	Workstation_Policies,

	@Text(text = "Add the name typed or clear it")
	Add_the_name_typed_or_clear_it,

	@Text(text = "Manage Sites")
	Manage_Sites,

	@Text(text = "New Object Server")
	New_Object_Server,

	@Text(text = "Host name")
	Host_name,

	@Text(text = "IP address")
	IP_address,

	@Text(text = "Netmask")
	Netmask,

	@Text(text = "Gateway")
	Gateway,

	@Text(text = "Configuration")
	Configuration,

	@Text(text = "New Exchange DAG")
	New_Exchange_DAG,

	@Text(text = "Member servers comma separated")
	Member_servers_comma_separated,

	@Text(text = "Deconfigure")
	Deconfigure,

	@Text(text = "Reconfigure")
	Reconfigure,

	/**
	 * {0} is the instance named in the question, and Reconfigure_instance_0 uses the same slot.
	 */
	@Text(text = "Deconfigure instance {0}?")
	Deconfigure_instance_0,

	@Text(text = "Reconfigure instance {0}?")
	Reconfigure_instance_0,

	@Text(text = "Configure Replication")
	Configure_Replication,

	@Text(text = "Destination host")
	Destination_host,

	@Text(text = "Destination datastore")
	Destination_datastore,

	@Text(text = "Replica name suffix")
	Replica_name_suffix,

	@Text(text = "Point in Time Views")
	Point_in_Time_Views,

	@Text(text = "Share name")
	Share_name,

	@Text(text = "Allowed clients")
	Allowed_clients,

	@Text(text = "Manage 3dfs Shares")
	Manage_3dfs_Shares,

	@Text(text = "Live Mount")
	Live_Mount,

	@Text(text = "Virtual machine policy")
	Virtual_machine_policy,

	@Text(text = "Mounted VM name")
	Mounted_VM_name,

	@Text(text = "Please enter the policy and the VM name")
	Please_enter_the_policy_and_the_VM_name,

	@Text(text = "Mailbox or folder path")
	Mailbox_or_folder_path,

	@Text(text = "Please add at least one path")
	Please_add_at_least_one_path,

	@Text(text = "Run immediately")
	Run_immediately,

	/**
	 * The last constant, and not a display text. Enum constants exist before static fields are
	 * initialised, so _END_ is already available when rb opens the bundle through it.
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
		// Filled on the first call that gets a non-null text. A null result is not cached, so the
		// lookup is tried again next time. The cache lives in the enum constant and is shared by
		// every caller.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
