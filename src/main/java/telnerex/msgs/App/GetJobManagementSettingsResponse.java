/*
 * Carries one JobManagementSettings value. The no-argument getter creates it on first use, so
 * callers can fill it in place, while getJobManagementSettings(false) reads it without creating
 * one.
 */
package telnerex.msgs.App;

/**
 * Message class GetJobManagementSettingsResponse of the App subsystem.
 */
public class GetJobManagementSettingsResponse {

	private JobManagementSettings jobManagementSettings;

	public JobManagementSettings getJobManagementSettings() {
		return getJobManagementSettings(true);
	}

	public JobManagementSettings getJobManagementSettings(boolean create) {
		if (jobManagementSettings == null && create) {
			jobManagementSettings = new JobManagementSettings();
		}
		return jobManagementSettings;
	}

	public void setJobManagementSettings(JobManagementSettings jobManagementSettings) {
		this.jobManagementSettings = jobManagementSettings;
	}
}
