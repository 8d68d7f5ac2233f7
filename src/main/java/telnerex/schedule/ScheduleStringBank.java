/*
 * Localized texts of the schedule screens, one constant per text, with the English default in each
 * @Text annotation. getI18n looks a constant's text up in the resource bundle on its first call
 * and caches it in that constant. The last constant, _END_, is marked not localised and is the
 * argument used to get the bundle. Shown code fills the placeholders of the pattern texts with
 * MessageFormat and builds titles and column headings from other constants.
 */
package telnerex.schedule;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum ScheduleStringBank implements I18nAware {

	@Text(text = "until")
	until,

	@Text(text = "Range of recurrence")
	Range_of_recurrence,

	@Text(text = "of month")
	of_month,

	@Text(text = "On these days")
	On_these_days,

	@Text(text = "Hide Options")
	Hide_Options,

	@Text(text = "Show Options")
	Show_Options,

	@Text(text = "Select date and time of one time job")
	Select_date_and_time_of_one_time_job,

	@Text(text = "time(s)")
	time3s4,

	@Text(text = "Yearly")
	Yearly,

	@Text(text = "One Time")
	One_Time,

	@Text(text = "Day(s)")
	Day3s4,

	@Text(text = "Week(s)")
	Week3s4,

	@Text(text = "Month(s)")
	Month3s4,

	@Text(text = "Year(s)")
	Year3s4,

	@Text(text = "Repeat every")
	Repeat_every,

	/**
	 * Day3s4 and Days3s4 have the same default text, but they are separate constants; callers pick
	 * one by constant, not by text.
	 */
	@Text(text = "Day(s)")
	Days3s4,

	@Text(text = "Schedule Name")
	Schedule_Name,

	@Text(text = "Repeat")
	Repeat,

	@Text(text = "The repeat end time must be later than the start time.")
	wizard_SCDayTimeChooserWP_key12,

	@Text(text = "Please enter the number of days for this schedule")
	Please_enter_the_number_of_days_for_this_schedule,

	@Text(text = "Please enter the number of weeks for this schedule.")
	dialog_ScheduleDetailDialog_key12,

	@Text(text = "Please select the days for this schedule")
	Please_select_the_days_for_this_schedule,

	@Text(text = "The end date must be later than the start date.")
	dialog_ScheduleDetailDialog_key14,

	/**
	 * Shown by validateSchedule when the interval is below 1.
	 */
	@Text(text = "Repeat interval cannot be 0.")
	Repeat_interval_cannot_be_06,

	@Text(text = "Never End")
	Never_End,

	@Text(text = "End After")
	End_After,

	@Text(text = "End By")
	End_By,

	@Text(text = "On day")
	On_day,

	@Text(text = "On the")
	On_the,

	@Text(text = "Show only runnable schedules")
	Show_only_runnable_schedules,

	@Text(text = "Scheduled Jobs")
	Scheduled_Jobs,

	/**
	 * {0} is a MessageFormat argument the caller supplies.
	 */
	@Text(text = "Scheduled Jobs - Filtered By {0}")
	Scheduled_Jobs_15_Filtered_By_10012,

	@Text(text = "Please wait, loading schedules...")
	Please_wait5_loading_schedules666,

	@Text(text = "Filter schedules by job type:")
	Filter_schedules_by_job_type7,

	@Text(text = "<All Schedule>")
	_24All_Schedule25,

	@Text(text = "Are you sure you want to delete the selected schedules?")
	dialog_JobViewDialog_key3,

	@Text(text = "Assign Owner")
	Assign_Owner,

	@Text(text = "Select owner of the selected schedules")
	Select_owner_of_the_selected_schedules,

	@Text(text = "No alert is available for this job type.")
	schedule_JobViewDialog_key10,

	@Text(text = "Admin: Backup Copy")
	Admin7_Backup_Copy,

	@Text(text = "Decouple")
	Decouple,

	@Text(text = "Total Schedules:")
	Total_Schedules7,

	@Text(text = "Filtered")
	Filtered,

	@Text(text = "Task Summary")
	Task_Summary,

	/**
	 * The title of the schedule policy view.
	 */
	@Text(text = "Schedule Policies")
	schedulePolicy,

	@Text(text = "Minutes")
	Minutes,

	@Text(text = "Schedule Policy Name")
	SCHEDULE_POLICY_NAME,

	@Text(text = "Agent Type")
	AgentType,

	@Text(text = "Duplicate schedule name")
	Duplicate_shcedule_name,

	@Text(text = "The associations of another agent type were removed from the policy.")
	Changing_Agent_Type_warning,

	/**
	 * The text is kept as written, wording and capitals included.
	 */
	@Text(text = "The User does not have admin Capability For this commcell and this user")
	The_User_does_not_have_admin_Capability_For_this_commcell_and_this_user,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "Not Scheduled")
	Not_Scheduled,

	/**
	 * SchedulePattern fills {0} with the frequency name, {1} with the interval (at least 1), {2}
	 * with the short time and {3} with the medium date.
	 */
	@Text(text = "{0}, every {1} at {2}, starting {3}")
	Pattern_Description,

	/**
	 * {0} is the within-day interval in minutes. MessageFormat groups digits by locale, so 1439
	 * shows as 1,439 in English.
	 */
	@Text(text = "(repeats every {0} minutes)")
	Pattern_Repeat_Description,

	@Text(text = "Frequency")
	Frequency,

	@Text(text = "Start Time")
	Start_Time,

	/**
	 * The label of the fourth row of SchedulePatternPanel1.
	 */
	@Text(text = "Repeat within the day every (minutes)")
	Repeat_Every_Minutes,

	/**
	 * This and the next constant are validateSchedule's other two error texts.
	 */
	@Text(text = "Select a frequency.")
	Select_A_Frequency,

	@Text(text = "The start time or repeat interval is not valid.")
	Invalid_Start_Time,

	/**
	 * This constant and the next two are the headings of ScheduleColumns.SUBTASK_COLUMNS.
	 */
	@Text(text = "Name")
	Name,

	@Text(text = "Operation")
	Operation,

	@Text(text = "Schedule")
	Schedule,

	@Text(text = "Run Immediately")
	Run_Immediately,

	@Text(text = "Advanced Options")
	Advanced_Options,

	@Text(text = "Job Name")
	Job_Name,

	@Text(text = "Enter a job name.")
	Enter_A_Job_Name,

	@Text(text = "Task Options")
	Task_Options,

	@Text(text = "OK")
	OK,

	@Text(text = "Cancel")
	Cancel,

	@Text(text = "General")
	General,

	/**
	 * ScheduleContext adds a space and the node's name after this text.
	 */
	@Text(text = "Schedules Of")
	Schedules_Of,

	@Text(text = "Schedule Summary")
	Schedule_Summary,

	@Text(text = "Edit")
	Edit,

	@Text(text = "Task Type")
	Task_Type,

	/**
	 * The last constant. It is passed to getBundle when rb is initialized, which in an enum
	 * happens only after every constant exists.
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
		// The cache is per constant and unsynchronized, so two threads may both do the lookup on
		// first use.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
