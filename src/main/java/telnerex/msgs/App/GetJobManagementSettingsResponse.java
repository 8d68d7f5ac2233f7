package telnerex.msgs.App;

/**
 * Message class GetJobManagementSettingsResponse of the App subsystem.
 */
public class GetJobManagementSettingsResponse {

	private Object jobManagementSettings;

	public Object getJobManagementSettings() {
		return jobManagementSettings;
	}

	public void setJobManagementSettings(Object jobManagementSettings) {
		this.jobManagementSettings = jobManagementSettings;
	}
}
