/*
 * Holds the general job management options as one flat bean: two int values, one named as a
 * minutes interval and one as a job stream high water mark, and eleven boolean switches covering
 * queuing, operation windows, disabled clients, multiplexing, client throttling and preemption.
 * Every field is primitive, so a new instance reads as 0 and false throughout, and no setter
 * checks its argument. JobManagementSettings creates an instance lazily through
 * getGeneralSettings.
 */
package telnerex.msgs.App;

/**
 * Message class JobManagementGeneralSettings of the App subsystem.
 */
public class JobManagementGeneralSettings {

	/**
	 * Minutes by its name; no range is enforced, so 0 or a negative value is kept as set.
	 */
	private int jobAliveCheckIntervalInMinutes;
	/**
	 * The three queue flags are independent booleans; setting one does not change the others.
	 */
	private boolean queueJobsIfConflictingJobsActive;
	private boolean queueJobsIfActivityDisabled;
	/**
	 * Defaults to false like every boolean here, since the class defines no constructor that sets
	 * other values.
	 */
	private boolean allowRunningJobsToCompletePastOperationWindow;
	private boolean queueScheduledJobs;
	private boolean doNotStartBackupsOnDisabledClient;
	/**
	 * The two multiplexing switches are separate fields with no link enforced between them.
	 */
	private boolean enableMultiplexingForOracle;
	private boolean enableMultiplexingForDBAgents;
	private boolean enableJobThrottleAtClientLevel;
	/**
	 * The three preemption flags are independent; a new instance has all of them false.
	 */
	private boolean backupsPreemptsOtherBackups;
	private boolean restorePreemptsOtherJobs;
	private boolean backupsPreemptsAuxilaryCopy;
	/**
	 * Plain int with no bounds check; a new instance holds 0.
	 */
	private int jobStreamHighWaterMarkLevel;

	public int getJobAliveCheckIntervalInMinutes() {
		return jobAliveCheckIntervalInMinutes;
	}

	/**
	 * Stores the value unchanged; callers must supply minutes, as the field name states.
	 */
	public void setJobAliveCheckIntervalInMinutes(int jobAliveCheckIntervalInMinutes) {
		this.jobAliveCheckIntervalInMinutes = jobAliveCheckIntervalInMinutes;
	}

	public boolean getQueueJobsIfConflictingJobsActive() {
		return queueJobsIfConflictingJobsActive;
	}

	public void setQueueJobsIfConflictingJobsActive(boolean queueJobsIfConflictingJobsActive) {
		this.queueJobsIfConflictingJobsActive = queueJobsIfConflictingJobsActive;
	}

	public boolean getQueueJobsIfActivityDisabled() {
		return queueJobsIfActivityDisabled;
	}

	public void setQueueJobsIfActivityDisabled(boolean queueJobsIfActivityDisabled) {
		this.queueJobsIfActivityDisabled = queueJobsIfActivityDisabled;
	}

	public boolean getAllowRunningJobsToCompletePastOperationWindow() {
		return allowRunningJobsToCompletePastOperationWindow;
	}

	public void setAllowRunningJobsToCompletePastOperationWindow(boolean allowRunningJobsToCompletePastOperationWindow) {
		this.allowRunningJobsToCompletePastOperationWindow = allowRunningJobsToCompletePastOperationWindow;
	}

	public boolean getQueueScheduledJobs() {
		return queueScheduledJobs;
	}

	public void setQueueScheduledJobs(boolean queueScheduledJobs) {
		this.queueScheduledJobs = queueScheduledJobs;
	}

	public boolean getDoNotStartBackupsOnDisabledClient() {
		return doNotStartBackupsOnDisabledClient;
	}

	public void setDoNotStartBackupsOnDisabledClient(boolean doNotStartBackupsOnDisabledClient) {
		this.doNotStartBackupsOnDisabledClient = doNotStartBackupsOnDisabledClient;
	}

	public boolean getEnableMultiplexingForOracle() {
		return enableMultiplexingForOracle;
	}

	public void setEnableMultiplexingForOracle(boolean enableMultiplexingForOracle) {
		this.enableMultiplexingForOracle = enableMultiplexingForOracle;
	}

	public boolean getEnableMultiplexingForDBAgents() {
		return enableMultiplexingForDBAgents;
	}

	public void setEnableMultiplexingForDBAgents(boolean enableMultiplexingForDBAgents) {
		this.enableMultiplexingForDBAgents = enableMultiplexingForDBAgents;
	}

	public boolean getEnableJobThrottleAtClientLevel() {
		return enableJobThrottleAtClientLevel;
	}

	public void setEnableJobThrottleAtClientLevel(boolean enableJobThrottleAtClientLevel) {
		this.enableJobThrottleAtClientLevel = enableJobThrottleAtClientLevel;
	}

	public boolean getBackupsPreemptsOtherBackups() {
		return backupsPreemptsOtherBackups;
	}

	public void setBackupsPreemptsOtherBackups(boolean backupsPreemptsOtherBackups) {
		this.backupsPreemptsOtherBackups = backupsPreemptsOtherBackups;
	}

	public boolean getRestorePreemptsOtherJobs() {
		return restorePreemptsOtherJobs;
	}

	public void setRestorePreemptsOtherJobs(boolean restorePreemptsOtherJobs) {
		this.restorePreemptsOtherJobs = restorePreemptsOtherJobs;
	}

	public boolean getBackupsPreemptsAuxilaryCopy() {
		return backupsPreemptsAuxilaryCopy;
	}

	public void setBackupsPreemptsAuxilaryCopy(boolean backupsPreemptsAuxilaryCopy) {
		this.backupsPreemptsAuxilaryCopy = backupsPreemptsAuxilaryCopy;
	}

	/**
	 * Returns the stored level as is; the class computes no derived value from it.
	 */
	public int getJobStreamHighWaterMarkLevel() {
		return jobStreamHighWaterMarkLevel;
	}

	public void setJobStreamHighWaterMarkLevel(int jobStreamHighWaterMarkLevel) {
		this.jobStreamHighWaterMarkLevel = jobStreamHighWaterMarkLevel;
	}
}
