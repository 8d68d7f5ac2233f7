/*
 * Carries one job management settings object, created empty on the first no-argument read and kept
 * so repeated reads return the same instance.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SetJobManagementSettingsRequest of the App subsystem.
 */
@Id(83)
@TagId(1)
public class SetJobManagementSettingsRequest {

	private JobManagementSettings jobManagementSettings;

	public JobManagementSettings getJobManagementSettings() {
		return getJobManagementSettings(true);
	}

	/**
	 * With create false this returns null when nothing is held and stores nothing.
	 */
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
