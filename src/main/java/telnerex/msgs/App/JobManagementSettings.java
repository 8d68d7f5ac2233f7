/*
 * Groups four settings blocks for job management: general, restart, update and priority settings.
 * Each starts null and follows the same lazy rule: the no-argument getter calls the boolean
 * overload with true, which stores a new empty block on first read and returns that same instance
 * afterwards. Passing false returns the current field, null included, so a caller can tell whether
 * a block was ever set or created.
 */
package telnerex.msgs.App;

/**
 * Message class JobManagementSettings of the App subsystem.
 */
public class JobManagementSettings {

	private JobManagementGeneralSettings generalSettings;
	private JobRestartSettings jobRestartSettings;
	private JobUpdatesSettings jobUpdatesSettings;
	private JobPrioritySettings jobPrioritySettings;

	public JobManagementGeneralSettings getGeneralSettings() {
		return getGeneralSettings(true);
	}

	public JobManagementGeneralSettings getGeneralSettings(boolean create) {
		if (generalSettings == null && create) {
			generalSettings = new JobManagementGeneralSettings();
		}
		return generalSettings;
	}

	/**
	 * Replaces the block; passing null clears it, and the next getGeneralSettings() then builds a
	 * fresh empty instance instead of returning the old one.
	 */
	public void setGeneralSettings(JobManagementGeneralSettings generalSettings) {
		this.generalSettings = generalSettings;
	}

	public JobRestartSettings getJobRestartSettings() {
		return getJobRestartSettings(true);
	}

	public JobRestartSettings getJobRestartSettings(boolean create) {
		if (jobRestartSettings == null && create) {
			jobRestartSettings = new JobRestartSettings();
		}
		return jobRestartSettings;
	}

	public void setJobRestartSettings(JobRestartSettings jobRestartSettings) {
		this.jobRestartSettings = jobRestartSettings;
	}

	public JobUpdatesSettings getJobUpdatesSettings() {
		return getJobUpdatesSettings(true);
	}

	public JobUpdatesSettings getJobUpdatesSettings(boolean create) {
		if (jobUpdatesSettings == null && create) {
			jobUpdatesSettings = new JobUpdatesSettings();
		}
		return jobUpdatesSettings;
	}

	public void setJobUpdatesSettings(JobUpdatesSettings jobUpdatesSettings) {
		this.jobUpdatesSettings = jobUpdatesSettings;
	}

	public JobPrioritySettings getJobPrioritySettings() {
		return getJobPrioritySettings(true);
	}

	public JobPrioritySettings getJobPrioritySettings(boolean create) {
		if (jobPrioritySettings == null && create) {
			jobPrioritySettings = new JobPrioritySettings();
		}
		return jobPrioritySettings;
	}

	public void setJobPrioritySettings(JobPrioritySettings jobPrioritySettings) {
		this.jobPrioritySettings = jobPrioritySettings;
	}
}
