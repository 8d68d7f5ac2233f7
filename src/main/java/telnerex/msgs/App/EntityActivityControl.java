package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class EntityActivityControl of the App subsystem.
 */
public class EntityActivityControl {

	private List<ActivityControlOptions> activityControlOptions = new ArrayList<ActivityControlOptions>();

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public List<ActivityControlOptions> getActivityControlOptions() {
		return activityControlOptions;
	}

	public void setActivityControlOptions(List<ActivityControlOptions> activityControlOptions) {
		this.activityControlOptions = activityControlOptions;
	}
}
