/*
 * Response holding a list of feed strings and a count of new alerts.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class LiveFeedListResp of the App subsystem.
 */
public class LiveFeedListResp {

	/**
	 * Starts empty and has no setter, so callers fill it through the list returned by
	 * getFeedsList.
	 */
	private List<String> feedsList = new ArrayList<String>();
	private int numberOfNewAlert;

	public List<String> getFeedsList() {
		return feedsList;
	}

	public int getNumberOfNewAlert() {
		return numberOfNewAlert;
	}

	public void setNumberOfNewAlert(int numberOfNewAlert) {
		this.numberOfNewAlert = numberOfNewAlert;
	}
}
