package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class CommCellActivityControlInfo of the App subsystem.
 */
public class CommCellActivityControlInfo {

	private List<ActivityControlOptions> activityControlOptions = new ArrayList<ActivityControlOptions>();

	public List<ActivityControlOptions> getActivityControlOptions() {
		return activityControlOptions;
	}
}
