/*
 * Holds a start phase retry interval, minutes by its name and 0 by default, and a list of
 * JobTypeRestartSetting entries that exists from construction and is changed in place through its
 * getter.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class JobRestartSettings of the App subsystem.
 */
public class JobRestartSettings {

	private int startPhaseRetryIntervalInMinutes;
	private List<JobTypeRestartSetting> jobTypeRestartSettingList = new ArrayList<JobTypeRestartSetting>();

	public int getStartPhaseRetryIntervalInMinutes() {
		return startPhaseRetryIntervalInMinutes;
	}

	public void setStartPhaseRetryIntervalInMinutes(int startPhaseRetryIntervalInMinutes) {
		this.startPhaseRetryIntervalInMinutes = startPhaseRetryIntervalInMinutes;
	}

	public List<JobTypeRestartSetting> getJobTypeRestartSettingList() {
		return jobTypeRestartSettingList;
	}
}
