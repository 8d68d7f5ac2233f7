package telnerex.commserve;

import telnerex.msgs.App.EventInfo;
import telnerex.msgs.App.GetAnomalousEventsRequest;
import telnerex.msgs.App.GetAnomalousEventsResponse;

/**
 * CommServe stand-in (not the real CommServe): the event viewer's anomalous events, those of the
 * CommCell's events (of its data) that happened in the last hours the request asks for.
 */
class Events {

	private final CommCellData commCell;

	Events(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The answer to an event viewer request, or null for another request. */
	Object serve(Object request) {
		if (!(request instanceof GetAnomalousEventsRequest))
			return null;
		long since = System.currentTimeMillis() / 1000 - 3600L * ((GetAnomalousEventsRequest) request).getHours();
		GetAnomalousEventsResponse response = new GetAnomalousEventsResponse();
		for (EventInfo event : commCell.getEvents())
			if (event.getTime() >= since)
				response.getAnomalousEvents().add(event);
		return response;
	}
}
