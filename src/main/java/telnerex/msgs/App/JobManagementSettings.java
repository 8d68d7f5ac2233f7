package telnerex.msgs.App;

/**
 * Message class JobManagementSettings of the App subsystem.
 */
public class JobManagementSettings {

	private boolean generalSettings;
	private JobRestartSettings jobRestartSettings;
	private JobUpdatesSettings jobUpdatesSettings;
	private Object jobPrioritySettings;

	public boolean getGeneralSettings() {
		return generalSettings;
	}

	public void setGeneralSettings(boolean generalSettings) {
		this.generalSettings = generalSettings;
	}

	public JobRestartSettings getJobRestartSettings() {
		return jobRestartSettings;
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
		return jobUpdatesSettings;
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

	public Object getJobPrioritySettings() {
		return jobPrioritySettings;
	}

	public void setJobPrioritySettings(Object jobPrioritySettings) {
		this.jobPrioritySettings = jobPrioritySettings;
	}
}
