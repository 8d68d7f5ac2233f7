package telnerex.msgs.Workflow;

/**
 * Message class ActivitySet of the Workflow subsystem.
 */
public class ActivitySet {
	private Integer activitySetId;

	/**
	 * Unset reads as 0, indistinguishable from an explicit 0.
	 */
	public int getActivitySetId() {
		return activitySetId != null ? activitySetId : 0;
	}

	public void setActivitySetId(int activitySetId) {
		this.activitySetId = activitySetId;
	}
}
