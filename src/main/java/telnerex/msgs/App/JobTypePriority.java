/*
 * Names a job type and gives its combinedPriority as an Integer, so an unset priority reads as
 * null rather than 0.
 */
package telnerex.msgs.App;

/**
 * Message class JobTypePriority of the App subsystem.
 */
public class JobTypePriority {

	private String jobTypeName;
	private Integer combinedPriority;

	public String getJobTypeName() {
		return jobTypeName;
	}

	public void setJobTypeName(String jobTypeName) {
		this.jobTypeName = jobTypeName;
	}

	public Integer getCombinedPriority() {
		return combinedPriority;
	}

	public void setCombinedPriority(Integer combinedPriority) {
		this.combinedPriority = combinedPriority;
	}
}
