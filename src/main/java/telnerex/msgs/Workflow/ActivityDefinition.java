/*
 * Combines an Activity, a schema string and a structured ActivitySchema. The activity and
 * structured schema are each created on their first no-argument read; the string stays null until
 * set.
 */
package telnerex.msgs.Workflow;

/**
 * Message class ActivityDefinition of the Workflow subsystem.
 */
public class ActivityDefinition {
	private Activity activity;
	/**
	 * Kept separately from activitySchema. Nothing here keeps the two in step, so changing one
	 * leaves the other as it was.
	 */
	private String schema;
	private ActivitySchema activitySchema;

	public Activity getActivity() {
		return getActivity(true);
	}

	public Activity getActivity(boolean create) {
		if (create && activity == null) {
			activity = new Activity();
		}
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}

	public ActivitySchema getActivitySchema() {
		return getActivitySchema(true);
	}

	public ActivitySchema getActivitySchema(boolean create) {
		if (create && activitySchema == null) {
			activitySchema = new ActivitySchema();
		}
		return activitySchema;
	}

	public void setActivitySchema(ActivitySchema activitySchema) {
		this.activitySchema = activitySchema;
	}
}
