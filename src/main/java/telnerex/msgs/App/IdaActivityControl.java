package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class IdaActivityControl of the App subsystem.
 */
public class IdaActivityControl {

	private List<ActivityControlOptions> activityControlOptions = new ArrayList<ActivityControlOptions>();

	public List<ActivityControlOptions> getActivityControlOptions() {
		return activityControlOptions;
	}
}
