/*
 * Holds the user-visible texts of the schedule screens as enum constants, each carrying its
 * default English text in a @Text annotation and returning a looked-up string from getI18n. One
 * resource bundle is loaded for the whole enum when the enum is first initialised, and each
 * constant then caches its own result in the i18n field once a non-null string comes back. Texts
 * with numbered slots such as {0} are returned with the slots still in them, so the caller fills
 * in the arguments after lookup. _END_ closes the list of constants and carries no text.
 */
package telnerex.oldschedule;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

/**
 * String Bank for the Schedule package.
 */
@Externalise
public enum OldscheduleStringBank
        implements I18nAware
{

    /**
     * Reordering constants changes ordinal() and the order of values(), which any code relying on
     * position would see, so new texts are added as new constants rather than by moving existing
     * ones.
     */
    @Text(text = "All Picked Jobs")
    All_Picked_Jobs,

    @Text(text = "Only Following Media")
    Only_Following_Media,

    /**
     * Returned with {0} unfilled; the trailing space is part of the text, so an argument P1 gives
     * "Advanced Data Verification Options for : P1 " with that space kept.
     */
    @Text(text = "Advanced Data Verification Options for : {0} ")
    Advanced_Options_for_Data_Verification,

    @Text(text = "Number of Streams")
    Number_Of_Streams,

    @Text(text = "Verification has expired")
    Verification_has_expired,

    @Text(text = "Newly available")
    Newly_available,

    @Text(text = "Both Newly available and Verification expired")
    Both_Newly_available_and_Verification_expired,

    /**
     * The two spaces after the colon are kept verbatim in the returned text; {0} is left for the
     * caller to fill, as with the other slotted texts.
     */
    @Text(text = "Data Verification for:  {0}")
    Data_Verification_for7__10012,

    @Text(text = "Copy Selection")
    Copy_Selection,

    @Text(text = "Number of streams to use in parallel")
    Number_of_streams_to_use_in_parallel,

    @Text(text = "Jobs to Verify")
    Jobs_to_Verify,

    /**
     * Same wording as dialog_AuxCopyOptionDialog_key3 and components_AuxCopyPanel_key8, but a
     * distinct constant with its own cached i18n field, so each of the three is looked up on its
     * own; the \" escapes put literal double quotes around All Copies.
     */
    @Text(text = "There are no active secondary copies for this policy. \"All Copies\" will be selected.")
    dialog_ArchCheckOptionDialog_key5,

    @Text(text = "Please Select a Copy")
    Please_Select_a_Copy,

    @Text(text = "Prune Now")
    Prune_Now,

    @Text(text = "The following backups are expired and will be pruned:")
    dialog_ArchivePruningDialog_key5,

    @Text(text = "Computer")
    Computer,

    @Text(text = "Media will be recycled back to the following Scratch Pool:")
    dialog_ArchivePruningDialog_key8,

    @Text(text = "Media Recycled")
    Media_Recycled,

    @Text(text = "Prunable Backups")
    Prunable_Backups,

    @Text(text = "Server Error")
    Server_Error,

    @Text(text = "Advanced Auxiliary Copy Dialog")
    Advanced_Auxiliary_Copy_Dialog,

    @Text(text = "Auxiliary Copy for {0}")
    Auxiliary_Copy_for_10012,

    @Text(text = "Number of Readers")
    Number_of_Readers,

    @Text(text = "There are no active secondary copies for this policy. \"All Copies\" will be selected.")
    dialog_AuxCopyOptionDialog_key3,

    @Text(text = "Mark media full after successful operation")
    Mark_media_full_after_successful_operation,

    @Text(text = "Use Alternate MediaAgent")
    Use_Alternate_MediaAgent,

    @Text(text = "Job should wait for all parallel copy resources")
    Job_should_wait_for_all_parallel_copy_resources,

    @Text(text = "Select most Recent full backup when Auxiliary Copy starts")
    dialog_AuxCopyOptionsPanel_key1,

    /**
     * The leading hyphen is part of the text itself, not a separator added by code.
     */
    @Text(text = "-All")
    _15All,

    @Text(text = "Option:")
    Option7,

    @Text(text = "Copy Name:")
    Copy_Name7,

    @Text(text = "Number Of Streams:")
    Number_Of_Streams7,

    @Text(text = "Alternate MediaAgent:")
    Alternate_MediaAgent7,

    @Text(text = "Backup Copy")
    Backup_Copy,

    @Text(text = "Option")
    Option,

    @Text(text = "Alternate MediaAgent")
    Alternate_MediaAgent,

    @Text(text = "Most recent full backup picked when Auxiliary Copy starts")
    wizard_AuxCopyTaskItem_key26,

    @Text(text = "Max Allowed")
    Max_Allowed,

    @Text(text = "Admin: Auxiliary Copy")
    Admin7_Auxiliary_Copy,

    @Text(text = "Start job in suspended state")
    Start_job_in_suspended_state,

    @Text(text = "Use Default Priority")
    Use_Default_Priority,

    @Text(text = "Default Priority:")
    Default_Priority7,

    @Text(text = "New Priority Value:")
    New_Priority_Value7,

    @Text(text = "Vault Tracking Options")
    Vault_Tracking_Options,

    @Text(text = "Advanced Content Indexing Dialog")
    Advanced_Content_Indexing_Dialog,

    @Text(text = "Admin: Content Indexing")
    Admin7_Content_Indexing,

    @Text(text = "Advanced SnapShot Copy Dialog")
    Advanced_SnapShot_Copy_Dialog,

    @Text(text = "Backup Copy Options")
    Backup_Copy_Options,

    @Text(text = "Advanced options for Backup Copy")
    Advanced_options_for_Backup_Copy,

    @Text(text = "Backup Copy for {0}")
    Backup_Copy_for_10012,

    @Text(text = "Number of simultaneous jobs to run")
    Number_of_simultaneous_jobs_to_run,

    @Text(text = "There are no active secondary copies for this policy. \"All Copies\" will be selected.")
    components_AuxCopyPanel_key8,

    @Text(text = "Please select the storage policy")
    Please_select_the_storage_policy,

    @Text(text = "Admin: Backup Copy")
    Admin7_Backup_Copy,

    @Text(text = "In Transit Location:")
    In_Transit_Location7,

    @Text(text = "Use Virtual Mail Slots")
    Use_Virtual_Mail_Slots,

    @Text(text = "To enable this option, you must define at least one export location.")
    dialog_VaultTrackingOptionsForJobDialog_key12,

    @Text(text = "Error: Export Location Not Defined")
    Error7_Export_Location_Not_Defined,

    @Text(text = "Filter Media By Retention")
    Filter_Media_By_Retention,

    @Text(text = "You must select at least one option for media status.")
    dialog_VaultTrackingOptionsForJobDialog_key15,

    @Text(text = "Admin")
    Admin,

    @Text(text = "Delta")
    Delta,

    @Text(text = "Select database backup type:")
    Select_database_backup_type7,

    /**
     * One long message with no \n breaks, so any wrapping on screen is left to the component that
     * displays it.
     */
    @Text(text = "You have chosen to run an Automated System Recovery Backup. Once the backup completes, check the Event Viewer for the location of the ASR Floppy files. For the ASR Backup to be considered complete, these files must be copied on to an empty floppy disk and secured along with the ASR backup media.")
    components_XpBackupTypeOptionPanel_key1,

    @Text(text = "Type/Options")
    Type26Options,

    @Text(text = "Schedule Pattern")
    Schedule_Pattern,

    @Text(text = "Number Of Simultaneous Jobs:")
    Number_Of_Simultaneous_Jobs7,

    @Text(text = "Are you sure you want to delete this schedule?")
    Are_you_sure_you_want_to_delete_this_schedule9,

    @Text(text = "DP")
    DP,

    @Text(text = "DR")
    DR,

    @Text(text = "Admins.")
    Admins6,

    @Text(text = "Previous")
    Prev,

    @Text(text = "CommServe Time Zone: {0}")
    CommServe_Time_Zone7_10012,

    /**
     * The \n puts the question on a second line; {0} is the only slot, so an argument X gives "You
     * are about to X the schedule." followed by the question line.
     */
    @Text(text = "You are about to {0} the schedule.\nAre you sure you want to proceed?")
    components_CalendarPanel_key23,

    @Text(text = "disable")
    disable,

    @Text(text = "enable")
    enable,

    @Text(text = "Holiday:")
    Holiday7,

    @Text(text = "Test")
    Test,

    @Text(text = "Weekly View")
    Weekly_View,

    @Text(text = "Daily View")
    Daily_View,

    @Text(text = "Monthly View")
    Monthly_View,

    /**
     * The two spaces before # are part of the text, as in Admins6__20_7 but not Restores_20_7.
     */
    @Text(text = "Backups  # :")
    Backups__20_7,

    @Text(text = "Restores # :")
    Restores_20_7,

    @Text(text = "Admins.  # :")
    Admins6__20_7,

    @Text(text = "Time")
    Time,

    @Text(text = "Time Zone")
    Time_Zone,

    @Text(text = "Receiving events from server...")
    Receiving_events_from_server666,

    @Text(text = "Job Details")
    Job_Details,

    /**
     * \t is a Java tab escape, so a tab sits between the colon and the job name in the returned
     * text; the same holds for the Install Updates text below.
     */
    @Text(text = "Job Type:\t Download Updates")
    Job_Type7__Download_Updates,

    @Text(text = "Job Type:\t Install Updates")
    Job_Type7__Install_Updates,

    @Text(text = "Total Running Time")
    Total_Running_Time,

    @Text(text = "Number Of Retries")
    Number_Of_Retries,

    @Text(text = "Kill running jobs when total running time expires.")
    jobmanager_JobDurationPanel_key5,

    @Text(text = "Hrs")
    Hrs,

    @Text(text = "Mins")
    Mins,

    @Text(text = "Save as a Script")
    Save_as_a_Script,

    @Text(text = "Automatic Copy")
    Automatic_Copy,

    @Text(text = "Interval:")
    Interval7,

    @Text(text = "min(s)")
    min3s4,

    @Text(text = "Level:")
    Level7,

    @Text(text = "Cumulative")
    Cumulative,

    @Text(text = "Script Preview")
    Script_Preview,

    @Text(text = "Rman Script For Backup Job")
    Rman_Script_For_Backup_Job,

    @Text(text = "Data Protection Schedules:")
    Data_Protection_Schedules7,

    @Text(text = "Associations")
    Associations,

    @Text(text = "New Schedule Policy")
    New_Schedule_Policy,

    @Text(text = "Schedule Policy Details")
    Schedule_Policy_Details,

    @Text(text = "Auxiliary Copy Schedule:")
    Auxiliary_Copy_Schedule7,

    @Text(text = "Snap to Tape Schedules")
    Snap_to_Tape_Schedules,

    @Text(text = "Schedule Policy Schedules:")
    Schedule_Policy_Schedules7,

    @Text(text = "The name specified already exist.")
    The_name_specified_already_exist6,

    @Text(text = "Please enter a name for this schedule policy.")
    Please_enter_a_name_for_this_schedule_policy6,

    @Text(text = "At least one schedule needs to be added for a schedule policy.")
    dialog_BackupTemplateDialog_key9,

    @Text(text = "Schedule Policy Name:")
    Schedule_Policy_Name7,

    @Text(text = "Usage")
    Usage,

    /**
     * The \n splits the message over two lines; the limit of 24 appears only inside the text, and
     * nothing in this enum checks a length.
     */
    @Text(text = "Maximum length of Schedule Policy Name cannot\nexceed 24 characters.")
    dialog_BackupTemplateDialog_key12,

    @Text(text = "Pre/Post")
    Pre26Post,

    @Text(text = "Map")
    Map,

    @Text(text = "Use maximum streams available")
    Use_maximum_streams_available,

    @Text(text = "Limit streams to be used for restore to")
    Limit_streams_to_be_used_for_restore_to,

    @Text(text = "Recover Options for All Selected Items:")
    Recover_Options_for_All_Selected_Items7,

    @Text(text = "Recover ACLs")
    Recover_ACLs,

    @Text(text = "Restore Both Data and ACLs")
    Restore_Both_Data_and_ACLs,

    @Text(text = "Restore ACLs Only")
    Restore_ACLs_Only,

    @Text(text = "Restore Data Only")
    Restore_Data_Only,

    @Text(text = "Data in device node")
    Data_in_device_node,

    @Text(text = "streams")
    streams,

    @Text(text = "Recovery Destination")
    Recovery_Destination,

    @Text(text = "Recover to Same Paths")
    Recover_to_Same_Paths,

    @Text(text = "Restore to Same Paths")
    Restore_to_Same_Paths,

    @Text(text = "Destination folder:")
    Destination_folder7,

    @Text(text = "Preserve Source Paths")
    Preserve_Source_Paths,

    @Text(text = "Preserve")
    Preserve,

    @Text(text = "level from the end of the source path")
    level_from_the_end_of_the_source_path,

    @Text(text = "level from beginning of the source path")
    level_from_beginning_of_the_source_path,

    @Text(text = "Please select a destination computer.")
    Please_select_a_destination_computer6,

    @Text(text = "Browsing for destination folder on {0}")
    Browsing_for_destination_folder_on_10012,

    @Text(text = "Browsing for map file on")
    Browsing_for_map_file_on,

    @Text(text = "UNC path destination is not supported for this restore.")
    dialog_RestoreOptionDialog_key25,

    /**
     * Four lines joined by \n escapes, with \" producing literal double quotes around Impersonate
     * User.
     */
    @Text(text = "The destination folder is a UNC path. You must utilize the\n\"Impersonate User\" feature on the next screen. The user you\nprovide must have sufficient rights to restore to the destination\nfolder.")
    dialog_RestoreOptionDialog_key19,

    @Text(text = "Day(s)")
    Day3s4,

    @Text(text = "Custom Calendar:")
    Custom_Calendar7,

    @Text(text = "Except")
    Except,

    @Text(text = "of the month")
    of_the_month,

    @Text(text = "Exceptions of the Weekly Schedule...")
    Exceptions_of_the_Weekly_Schedule666,

    @Text(text = "Second")
    Second,

    @Text(text = "Third")
    Third,

    @Text(text = "Fourth")
    Fourth,

    @Text(text = "Weekdays")
    Weekdays,

    @Text(text = "Weekends")
    Weekends,

    @Text(text = "Use advanced button to configure job options")
    Use_advanced_button_to_configure_job_options,

    @Text(text = "Note: This is a schedule from Schedule Policy {0}")
    Note7_This_is_a_schedule_from_Schedule_Policy_10012,

    @Text(text = "Aging Options")
    Aging_Options,

    @Text(text = "Schedule Details - Schedule Policy {0}")
    Schedule_Details_15_Schedule_Policy_10012,

    @Text(text = "Friendly Name for this Schedule:")
    Friendly_Name_for_this_Schedule7,

    @Text(text = "My title")
    My_title,

    @Text(text = "You have logged in with domain credentials. Please login as a CommCell user to use this feature.")
    dialog_ScheduleDetailDialog_key127,

    @Text(text = "Save As Script Information")
    Save_As_Script_Information,

    @Text(text = "source paths")
    source_paths,

    @Text(text = "job ids")
    job_ids,

    /**
     * Both slots are numbered, so a translated text may place {1} before {0} while the caller
     * keeps passing its arguments in the same order.
     */
    @Text(text = "<{0}> will be created which will contain selected {1}")
    dialog_ScheduleDetailDialog_key120,

    @Text(text = "Restore Script")
    Restore_Script,

    /**
     * Written with doubled apostrophes: under java.text.MessageFormat rules each '' prints one
     * apostrophe, so an argument readme.txt gives File with name 'readme.txt' already exists;
     * shown without formatting, both apostrophes of each pair would remain.
     */
    @Text(text = "File with name ''{0}'' already exists. Do you want to overwrite?")
    dialog_ScheduleDetailDialog_key122,

    @Text(text = "File Already Exists")
    File_Already_Exists,

    @Text(text = "Data Protection and Recovery Jobs")
    Data_Protection_and_Recovery_Jobs,

    @Text(text = "Include All Clients")
    Include_All_Clients,

    /**
     * The << and >> marks are literal characters of the text, here and in Include_All2525.
     */
    @Text(text = "<<Exclude All")
    _2424Exclude_All,

    @Text(text = "Include All>>")
    Include_All2525,

    @Text(text = "Schedule Filter Dialog")
    Schedule_Filter_Dialog,

    @Text(text = "Schedules Starting From:")
    Schedules_Starting_From7,

    @Text(text = "CommServe Time Zone:")
    CommServe_Time_Zone7,

    @Text(text = "Clients:")
    Clients7,

    @Text(text = "Show")
    Show,

    @Text(text = "Select at least one client")
    Select_at_least_one_client,

    @Text(text = "Select Job Type")
    Select_Job_Type,

    @Text(text = "Run schedules")
    Run_schedules,

    /**
     * Double quotes carry no quoting meaning in MessageFormat, whereas a single apostrophe there
     * would quote out the {0} slot; so the user name is substituted between literal quotes.
     */
    @Text(text = "This property sheet is locked by user \"{0}\".")
    This_property_sheet_is_locked_by_user_11001216,

    /**
     * Three slots: arguments New, Daily and 7 give "Name for Cloned Schedule Policy entered: New,
     * clone from Daily (id=7)". If the id is passed as a number and formatted by MessageFormat,
     * locale grouping applies, so 1234 prints as 1,234 in an English locale.
     */
    @Text(text = "Name for Cloned Schedule Policy entered: {0}, clone from {1} (id={2})")
    treenode_SchedulePolicyNode_key2,

    @Text(text = "Clone Schedule Policy {0}")
    Clone_Schedule_Policy_10012,

    /**
     * The square brackets are literal; the \n before "and all" moves the second half of the
     * question onto its own line.
     */
    @Text(text = "Are you sure you want to delete the schedule policy [{0}] \nand all the schedules associated with it?")
    treenode_SchedulePolicyNode_key8,

    @Text(text = "Schedule Tasks")
    Schedule_Tasks,

    @Text(text = "Create...")
    Create666,

    @Text(text = "Schedule Viewer")
    Schedule_Viewer,

    @Text(text = "DP stands for \"Data Protection Operations\"")
    DP_stands_for_1Data_Protection_Operations1,

    @Text(text = "DR stands for \"Data Recovery Operations\"")
    DR_stands_for_1Data_Recovery_Operations1,

    @Text(text = "Admins stands for \"Administrative Operations\"")
    Admins_stands_for_1Administrative_Operations1,

    @Text(text = "occurrence(s)")
    occurrence3s4,

    /**
     * Made only of two slots around the word at: arguments Mon and 10:00 give "Mon at 10:00".
     */
    @Text(text = "{0} at {1}")
    _10012_at_10112,

    @Text(text = "Not set.")
    Not_set6,

    @Text(text = "every")
    every,

    @Text(text = "Runs at")
    Runs_at,

    /**
     * {0} takes a single already-formatted date or date-time value; the text adds no time part of
     * its own.
     */
    @Text(text = "One Time: on {0}")
    One_Time7_on_10012,

    @Text(text = "Recurring:")
    Recurring7,

    @Text(text = "Daily:")
    Daily7,

    /**
     * The (s) suffix is fixed text, so a count of 1 still reads "Every 1 Days(s)"; the weekly and
     * monthly forms below work the same way.
     */
    @Text(text = "Every {0} Days(s)")
    Every_10012_Days3s4,

    @Text(text = "Weekly:")
    Weekly7,

    @Text(text = "Every {0} Weeks(s)")
    Every_10012_Weeks3s4,

    @Text(text = "Monthly:")
    Monthly7,

    @Text(text = "Every {0} Month(s)")
    Every_10012_Month3s4,

    @Text(text = "On day {0}")
    On_day_10012,

    @Text(text = "On {0}")
    On_10012,

    @Text(text = "Yearly:")
    Yearly7,

    /**
     * Two slots, filled in the order they appear: arguments 2 and 15 give "Every 2 On Day 15".
     */
    @Text(text = "Every {0} On Day {1}")
    Every_10012_On_Day_10112,

    @Text(text = "On {0} of {1}")
    On_10012_of_10112,

    /**
     * Arguments 09:00 and 18:00 give "at 09:00 until 18:00"; the key81 text below extends this
     * with a repeat interval.
     */
    @Text(text = "at {0} until {1}")
    at_10012_until_10112,

    /**
     * Four slots in reading order: arguments 09:00, 2, 30 and 18:00 give "at 09:00 and repeating
     * after every 2 Hrs and 30 Mins till 18:00".
     */
    @Text(text = "at {0} and repeating after every {1} Hrs and {2} Mins till {3}")
    wizard_ScheduleViewItem_key81,

    /**
     * Starts with a semicolon and a space, so it reads as a continuation when joined after another
     * fragment rather than as text on its own.
     */
    @Text(text = "; Operation Window starting from")
    _27_Operation_Window_starting_from,

    @Text(text = "and ending on")
    and_ending_on,

    @Text(text = "and Never ending.")
    and_Never_ending6,

    @Text(text = "and ending after")
    and_ending_after,

    /**
     * These fragments carry no slots, so any count shown with them has to be placed by joining
     * strings; wizard_ScheduleViewItem_key84 holds the same wording with {0} and {1} instead.
     */
    @Text(text = "times.")
    times6,

    /**
     * Self-contained forms of the fragments above, each a full sentence with its own slots: {0}
     * for the start, and {1} for the end or the run count where present.
     */
    @Text(text = "Operation Window starting from {0} and ending on {1}.")
    wizard_ScheduleViewItem_key82,

    @Text(text = "Operation Window starting from {0} and Never ending.")
    wizard_ScheduleViewItem_key83,

    @Text(text = "Operation Window starting from {0} and ending after {1} times.")
    wizard_ScheduleViewItem_key84,

    /**
     * Declared Sunday first; their ordinals are shifted by every constant declared above, so
     * ordinal() is not a weekday number.
     */
    @Text(text = "SUN")
    SUN,

    @Text(text = "MON")
    MON,

    @Text(text = "TUE")
    TUE,

    @Text(text = "WED")
    WED,

    @Text(text = "THU")
    THU,

    @Text(text = "FRI")
    FRI,

    @Text(text = "SAT")
    SAT,

    @Text(text = "Once")
    Once,

    @Text(text = "Yearly")
    Yearly,

    @Text(text = "Enter no. of months")
    Enter_no6_of_months,

    @Text(text = "Month(s)")
    Month3s4,

    @Text(text = "On Day")
    On_Day,

    @Text(text = "On the")
    On_the,

    @Text(text = "Select the date and time of the One Time Job:")
    Select_the_date_and_time_of_the_One_Time_Job7,

    @Text(text = "Week(s)")
    Week3s4,

    @Text(text = "On these days")
    On_these_days,

    @Text(text = "day")
    day,

    @Text(text = "date")
    date,

    @Text(text = "of")
    of,

    @Text(text = "of month")
    of_month,

    @Text(text = "Snap To Tape")
    Snap_To_Tape,

    @Text(text = "Disaster Recovery")
    Disaster_Recovery,

    @Text(text = "Inventory")
    Inventory,

    @Text(text = "Vault Tracker Policy")
    VaultTracker_Policy,

    @Text(text = "Reports")
    Reports,

    @Text(text = "Clear All")
    Clear_All,

	@Text(text = "Monthly Calendar")
	Monthly_Calendar,

	@Text(text = "List of Runs")
	List_of_Runs,

	@Text(text = "Date")
	Date,

	@Text(text = "Type")
	Type,

	@Text(text = "Task")
	Task,

    @Text(text = "Generic")
    Generic,

    /**
     * Last constant, with no text of its own; it is the constant handed to the bundle lookup
     * below.
     */
    @Text(localise = false)
    _END_;

    /**
     * Enum constants are created before this static initialiser runs, so _END_ is already set when
     * passed to getBundle, and the bundle is fetched once for all constants. An exception thrown
     * here would surface as an error initialising the whole enum, failing every use of it.
     */
    @Text(localise = false)
    static ResourceBundle resourceBundle = CVResourceBundle.getBundle(_END_);

    /**
     * Per-constant cache of the looked-up text, starting null; since each enum constant is a
     * single instance, a value stored here is seen by every caller of that constant.
     */
    @Text(localise = false)
    String i18n = null;

    /**
     * On the first call, looks up the text through EnumUtil with the shared bundle and this
     * constant and stores it; later calls return the stored string. If the lookup yields null, the
     * field stays null and the next call looks up again.
     */
    public String getI18n() {
        if (this.i18n == null) {
            this.i18n = EnumUtil.getI18n(resourceBundle, this);
        }
        return this.i18n;
    }
}
