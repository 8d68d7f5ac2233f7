package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetAnomalousEventsResponse of the App subsystem.
 */
public class GetAnomalousEventsResponse {

	private List<Object> anomalousEvents = new ArrayList<Object>();

	public List<Object> getAnomalousEvents() {
		return anomalousEvents;
	}
}
