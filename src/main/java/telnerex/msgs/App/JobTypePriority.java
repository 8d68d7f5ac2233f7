package telnerex.msgs.App;

/**
 * Message class JobTypePriority of the App subsystem.
 */
public class JobTypePriority {

	private Object jobTypeName;
	private Integer combinedPriority;

	public Object getJobTypeName() {
		return jobTypeName;
	}

	public void setJobTypeName(Object jobTypeName) {
		this.jobTypeName = jobTypeName;
	}

	public Integer getCombinedPriority() {
		return combinedPriority;
	}

	public void setCombinedPriority(Integer combinedPriority) {
		this.combinedPriority = combinedPriority;
	}
}
