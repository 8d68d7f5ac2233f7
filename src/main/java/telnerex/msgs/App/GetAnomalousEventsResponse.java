package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetAnomalousEventsResponse of the App subsystem.
 */
public class GetAnomalousEventsResponse {

	private List<EventInfo> anomalousEvents = new ArrayList<EventInfo>();

	/**
	 * Returns the live list, which is empty until filled and not null at construction.
	 */
	public List<EventInfo> getAnomalousEvents() {
		return anomalousEvents;
	}
}
