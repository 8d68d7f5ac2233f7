package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class EntityActivityControl of the App subsystem.
 */
public class EntityActivityControl {

	/**
	 * Starts empty. The setter stores the given list itself, and null is accepted.
	 */
	private List<ActivityControlOptions> activityControlOptions = new ArrayList<ActivityControlOptions>();

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	/**
	 * Returns the live list, so edits through it change this object.
	 */
	public List<ActivityControlOptions> getActivityControlOptions() {
		return activityControlOptions;
	}

	public void setActivityControlOptions(List<ActivityControlOptions> activityControlOptions) {
		this.activityControlOptions = activityControlOptions;
	}
}
