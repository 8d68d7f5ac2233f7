package telnerex.msgs.App;

/**
 * Message class JobTypePriority of the App subsystem.
 */
public class JobTypePriority {

	private JobTypeName jobTypeName;
	private Integer combinedPriority;

	public JobTypeName getJobTypeName() {
		return jobTypeName;
	}

	public JobTypeName getJobTypeName(boolean create) {
		if (jobTypeName == null && create) {
			jobTypeName = new JobTypeName();
		}
		return jobTypeName;
	}

	public void setJobTypeName(JobTypeName jobTypeName) {
		this.jobTypeName = jobTypeName;
	}

	public Integer getCombinedPriority() {
		return combinedPriority;
	}

	public void setCombinedPriority(Integer combinedPriority) {
		this.combinedPriority = combinedPriority;
	}
}
