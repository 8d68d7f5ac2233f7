/*
 * Request that carries an activity definition and an activity set. Each no-argument getter creates
 * the missing child on its first call, so merely reading it leaves a non-null, empty object
 * behind.
 */
package telnerex.msgs.Workflow;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SetActivityRequest of the Workflow subsystem.
 */
@Id(1)
@TagId(8)
public class SetActivityRequest {
	private ActivityDefinition activity;
	private ActivitySet activitySet;

	public ActivityDefinition getActivity() {
		return getActivity(true);
	}

	/**
	 * Passing false reads the field without creating anything, so it may return null; use this
	 * form to test whether an activity was supplied.
	 */
	public ActivityDefinition getActivity(boolean create) {
		if (create && activity == null) {
			activity = new ActivityDefinition();
		}
		return activity;
	}

	public void setActivity(ActivityDefinition activity) {
		this.activity = activity;
	}

	public ActivitySet getActivitySet() {
		return getActivitySet(true);
	}

	public ActivitySet getActivitySet(boolean create) {
		if (create && activitySet == null) {
			activitySet = new ActivitySet();
		}
		return activitySet;
	}

	public void setActivitySet(ActivitySet activitySet) {
		this.activitySet = activitySet;
	}
}
