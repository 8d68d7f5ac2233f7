package telnerex.msgs.TMMsg;

/**
 * Message class PerfJobOpts of the TMMsg subsystem.
 */
public class PerfJobOpts {
	/**
	 * Reads false until set; the setter cannot put it back to unset.
	 */
	private Boolean isPerformanceJob;

	public boolean getIsPerformanceJob() {
		return isPerformanceJob != null ? isPerformanceJob : false;
	}

	public void setIsPerformanceJob(boolean isPerformanceJob) {
		this.isPerformanceJob = isPerformanceJob;
	}
}
