/*
 * Selects a browse by job id (a long) and commcell id (an int); each getter returns 0 while its
 * boxed field is unset.
 */
package telnerex.msgs.databrowse;

/**
 * Message class BrowseAdvancedConfigBrowseByJob of the databrowse subsystem.
 */
public class BrowseAdvancedConfigBrowseByJob {
	private Long jobId;
	private Integer commcellId;

	public long getJobId() {
		return jobId != null ? jobId : 0L;
	}

	public void setJobId(long jobId) {
		this.jobId = jobId;
	}

	public int getCommcellId() {
		return commcellId != null ? commcellId : 0;
	}

	public void setCommcellId(int commcellId) {
		this.commcellId = commcellId;
	}
}
