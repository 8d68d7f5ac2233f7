/*
 * Holds a job id, subject and created value as a plain bean; the two numeric getters turn an unset
 * field into 0.
 */
package telnerex.msgs.Workflow;

/**
 * Message class InteractionDetails of the Workflow subsystem.
 */
public class InteractionDetails {
	private Integer jobId;
	private String subject;
	private Integer created;

	/**
	 * Returns 0 both when no job id was set and when 0 was set explicitly.
	 */
	public int getJobId() {
		return jobId != null ? jobId : 0;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public int getCreated() {
		return created != null ? created : 0;
	}

	public void setCreated(int created) {
		this.created = created;
	}
}
