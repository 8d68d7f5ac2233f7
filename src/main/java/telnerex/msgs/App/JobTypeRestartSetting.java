/*
 * Holds the restart and running-time options for one job type: the type as both an int and a name,
 * a restart limit and interval, restartable and preemptable flags, and a total running time with
 * its enable and kill flags. Only preemptable is a Boolean wrapper; every other field is primitive
 * and starts at 0, false or null.
 */
package telnerex.msgs.App;

/**
 * Message class JobTypeRestartSetting of the App subsystem.
 */
public class JobTypeRestartSetting {

	/**
	 * jobType and jobTypeName are stored separately and nothing here keeps them consistent.
	 */
	private int jobType;
	private int maxRestarts;
	private int restartIntervalInMinutes;
	private boolean restartable;
	private Boolean preemptable;
	private boolean enableTotalRunningTime;
	/**
	 * Holds its value whether or not enableTotalRunningTime is set; the class links the two only
	 * by name.
	 */
	private int totalRunningTime;
	private boolean killRunningJobWhenTotalRunningTimeExpires;
	private String jobTypeName;

	public int getJobType() {
		return jobType;
	}

	public void setJobType(int jobType) {
		this.jobType = jobType;
	}

	public int getMaxRestarts() {
		return maxRestarts;
	}

	public void setMaxRestarts(int maxRestarts) {
		this.maxRestarts = maxRestarts;
	}

	public int getRestartIntervalInMinutes() {
		return restartIntervalInMinutes;
	}

	public void setRestartIntervalInMinutes(int restartIntervalInMinutes) {
		this.restartIntervalInMinutes = restartIntervalInMinutes;
	}

	public boolean getRestartable() {
		return restartable;
	}

	public void setRestartable(boolean restartable) {
		this.restartable = restartable;
	}

	public boolean getPreemptable() {
		// Reports an unset preemptable as false without storing it; getPreemptable(true) stores
		// false, while getPreemptable(false) returns null until a value is set.
		return preemptable != null ? preemptable : false;
	}

	public Boolean getPreemptable(boolean create) {
		if (preemptable == null && create) {
			preemptable = false;
		}
		return preemptable;
	}

	public void setPreemptable(boolean preemptable) {
		this.preemptable = preemptable;
	}

	public boolean getEnableTotalRunningTime() {
		return enableTotalRunningTime;
	}

	public void setEnableTotalRunningTime(boolean enableTotalRunningTime) {
		this.enableTotalRunningTime = enableTotalRunningTime;
	}

	public int getTotalRunningTime() {
		return totalRunningTime;
	}

	public void setTotalRunningTime(int totalRunningTime) {
		this.totalRunningTime = totalRunningTime;
	}

	public boolean getKillRunningJobWhenTotalRunningTimeExpires() {
		return killRunningJobWhenTotalRunningTimeExpires;
	}

	public void setKillRunningJobWhenTotalRunningTimeExpires(boolean killRunningJobWhenTotalRunningTimeExpires) {
		this.killRunningJobWhenTotalRunningTimeExpires = killRunningJobWhenTotalRunningTimeExpires;
	}

	public String getJobTypeName() {
		return jobTypeName;
	}

	public void setJobTypeName(String jobTypeName) {
		this.jobTypeName = jobTypeName;
	}
}
