/*
 * Names an activity by id and name. An id never set reads as 0, and the int setter cannot clear
 * it.
 */
package telnerex.msgs.Workflow;

/**
 * Message class Activity of the Workflow subsystem.
 */
public class Activity {
	private Integer activityId;
	private String activityName;

	public int getActivityId() {
		return activityId != null ? activityId : 0;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}
}
