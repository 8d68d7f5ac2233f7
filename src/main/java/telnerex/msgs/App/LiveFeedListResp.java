package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class LiveFeedListResp of the App subsystem.
 */
public class LiveFeedListResp {

	private List<Object> feedsList = new ArrayList<Object>();
	private Object numberOfNewAlert;

	public List<Object> getFeedsList() {
		return feedsList;
	}

	public Object getNumberOfNewAlert() {
		return numberOfNewAlert;
	}

	public void setNumberOfNewAlert(Object numberOfNewAlert) {
		this.numberOfNewAlert = numberOfNewAlert;
	}
}
