/*
 * Localised texts of the job manager screens. Each constant carries its English text in @Text.
 * getI18n looks the constant up once in the bundle fetched with _END_, then caches the result in
 * the constant. The last group labels the history filter, result and pick dialogs of this package.
 */
package telnerex.jobmanager;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum JobmanagerStringBank implements I18nAware {

	/**
	 * Callers refer to these constants by name, so renaming one, however odd its name, breaks
	 * those callers.
	 */
	@Text(text = "Instant Clone")
	Instant_Clone,

	@Text(text = "Backup Job Details")
	dialog_BackupJobDetailDialog_key48,

	@Text(text = "Quick Recovery Job History Filter")
	QR_BackupJobHistoryFilterDialog,

	@Text(text = "Quick Recovery Agent Volume Creation Job Details")
	Quick_Recovery_Agent_Volume_Creation_Job_Details,

	@Text(text = "Quick Recovery Agent Volumes:")
	Quick_Recovery_Agent_Volumes7,

	@Text(text = "Quick Recovery Agent Volume Creations")
	Quick_Recovery_Agent_Volume_Creations,

	@Text(text = "Queue jobs if other conflicting jobs are active")
	Queue_jobs_if_other_conflicting_jobs_are_active,

	@Text(text = "Backups Preempts Other Backups")
	Backups_Preempts_Other_Backups,

	@Text(text = "Restore Preempts Other Jobs")
	Restore_Preempts_Other_Jobs,

	@Text(text = "Backups Preempts Auxiliary Copy")
	Backups_Preempts_Auxiliary_Copy,

	@Text(text = "Job Alive Check Interval (Mins):")
	Job_Alive_Check_Interval_3Mins47,

	@Text(text = "High Watermark Level")
	High_Watermark_Level,

	@Text(text = "Queue Scheduled Jobs")
	Queue_Scheduled_Jobs,

	@Text(text = "Queue jobs if they fall in the operation window")
	jobmanager_JobManagerDialog_key2,

	@Text(text = "Queue Jobs if activity is disabled")
	Queue_Jobs_if_activity_is_disabled,

	@Text(text = "Backup Disabled Clients")
	Backup_Disabled_Clients,

	@Text(text = "Enable multiplexing")
	enableMultiplexing,

	@Text(text = "Enable multiplexing for database agents")
	enableMultiplexingDBAgents,

	@Text(text = "Enable job throttle")
	EnableJobThrottle,

	@Text(text = "Job Priorities")
	Job_Priorities,

	@Text(text = "Job Restarts")
	Job_Restarts,

	@Text(text = "Job Updates")
	Job_Updates,

	@Text(text = "Job Update Interval")
	Job_Update_Interval,

	@Text(text = "Update Interval for File Replication (Mins):")
	jobmanager_JobRestartConfigPanel_key16,

	@Text(text = "Job Restart")
	Job_Restart,

	@Text(text = "Start Phase Retry Interval (Mins)")
	Start_Phase_Retry_Interval_3Mins4,

	@Text(text = "Priority Precedence:")
	Priority_Precedence7,

	@Text(text = "Job Pre-Emption Control")
	Job_Pre15Emption_Control,

	/**
	 * Holds a {0} placeholder that the caller has to fill in. Showing getI18n() as it is would
	 * show the braces.
	 */
	@Text(text = "Enter a non-zero maximum restarts and restart interval for {0}.")
	JobManagement_JobRestart_JobTypeValidation1,

	@Text(text = "Restartable")
	Restartable,

	@Text(text = "Preemptable")
	Preemptable,

	@Text(text = "Enable total running time")
	EnableTotalRunningTime,

	@Text(text = "Kill running jobs when the total running time expires")
	killRunningJobWhenTotalRunningTimeExpires,

	@Text(text = "Note: for file system and laptop clients, enable the total running time.")
	Note_File_System_And_Laptop_Clients_Enable_Total_Running_Time,

	@Text(text = "Max Restarts")
	Max_Restarts,

	@Text(text = "Restart Interval (Mins)")
	Restart_Interval_3Mins4,

	@Text(text = "Protection (Mins)")
	Protection_3Mins4,

	@Text(text = "Recovery (Mins)")
	Recovery_3Mins4,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "OK")
	OK,

	/**
	 * Cancel through Restore_Selected_Jobs label the job history filter, its result window, the
	 * pick list and the restore by jobs actions.
	 */
	@Text(text = "Cancel")
	Cancel,

	/**
	 * Any_Status, Completed, Failed and Killed fill the status combo in that order, which is also
	 * the order of the FilterOptions status constants.
	 */
	@Text(text = "Any Status")
	Any_Status,

	@Text(text = "Completed")
	Completed,

	@Text(text = "Failed")
	Failed,

	@Text(text = "Killed")
	Killed,

	/**
	 * Labels the check box that decides whether aged jobs are requested.
	 */
	@Text(text = "Include Aged Jobs")
	Include_Aged_Jobs,

	@Text(text = "Job History Filter")
	Job_History_Filter,

	@Text(text = "Job Status")
	Job_Status,

	@Text(text = "Days Back")
	Days_Back,

	@Text(text = "Save Filter")
	Save_Filter,

	@Text(text = "Filter Name")
	Filter_Name,

	/**
	 * Job_ID through End_Time are the result table's column headers, in column order.
	 */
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

	@Text(text = "Job History")
	Job_History,

	@Text(text = "Restore By Jobs")
	Restore_By_Jobs,

	@Text(text = "Select Jobs To Restore")
	Select_Jobs_To_Restore,

	@Text(text = "Restore Selected Jobs")
	Restore_Selected_Jobs,

	/**
	 * Kept last and not localised. The resource bundle is fetched with this constant, so new texts
	 * go before it.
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
		// The lookup runs only on the first call, and later calls return the cached text, so a
		// bundle change after first use is not picked up.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
