package telnerex.commserve;

import telnerex.cte.util.UTF8String;
import telnerex.msgs.App.DeletedEvent;
import telnerex.msgs.App.EventInfo;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetAnomalousEventsRequest;
import telnerex.msgs.App.GetAnomalousEventsResponse;
import telnerex.msgs.App.UpdateEventsReq;
import telnerex.msgs.EVGui.GetMsgIDsForEventReq;
import telnerex.msgs.EVGui.GetMsgIDsForEventResp;
import telnerex.net.GUIMessageConstants;
import telnerex.net.UTFOuputStream;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * CommServe stand-in (not the real CommServe): the event viewer. Its anomalous events are those of
 * the CommCell's events (of its data) that happened in the last hours the request asks for; All
 * Events lists the latest events that meet the filter's where clause (severity, jobId, eventId or
 * messageId, "=" or "NOT IN", joined by AND and OR); Hide lists the messages of an event and Delete
 * removes events. An event's message is the number after the colon of its event code (subsystem:message).
 */
class Events {

	/** The CommCell's id in the events' header (the console's default domain). */
	private static final int COMMCELL_ID = 2;

	private static final Pattern TERM = Pattern.compile("(\\w+)\\s*(=|NOT\\s+IN)\\s*\\(?([\\d,\\s]+)\\)?", Pattern.CASE_INSENSITIVE);

	private final CommCellData commCell;

	Events(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The answer to an event viewer request, or null for another request. */
	Object serve(Object request) {
		if (request instanceof GetMsgIDsForEventReq)
			return messages((GetMsgIDsForEventReq) request);
		if (request instanceof UpdateEventsReq)
			return delete((UpdateEventsReq) request);
		if (!(request instanceof GetAnomalousEventsRequest))
			return null;
		long since = System.currentTimeMillis() / 1000 - 3600L * ((GetAnomalousEventsRequest) request).getHours();
		GetAnomalousEventsResponse response = new GetAnomalousEventsResponse();
		for (EventInfo event : commCell.getEvents())
			if (event.getTime() >= since)
				response.getAnomalousEvents().add(event);
		return response;
	}

	/**
	 * All Events (MSG_GET_EVENTS, the filter in QUERY_ITEM: the most events, the where clause; the
	 * time the days shown go back to in EVENT_UTC_TIME_ITEM): the latest events since then that meet
	 * the clause, the oldest first, each as a header (severity, event id, job id, event code,
	 * CommCell id), its source (program, computer), time and description; the refusal of a clause
	 * it cannot read.
	 */
	int events(DataInputStream request, UTFOuputStream out) throws IOException {
		int most = 0, since = 0;
		String clause = null;
		for (int items = request.readInt(); items > 0 && request.available() >= 8; items--) {
			int type = request.readInt();
			byte[] data = new byte[request.readInt()];
			request.readFully(data);
			if (type == GUIMessageConstants.QUERY_ITEM) {
				most = java.nio.ByteBuffer.wrap(data).getInt();
				clause = UTF8String.newString(Arrays.copyOfRange(data, 4, data.length));
			} else if (type == GUIMessageConstants.EVENT_UTC_TIME_ITEM)
				since = java.nio.ByteBuffer.wrap(data).getInt();
		}
		List<EventInfo> met = new ArrayList<EventInfo>();
		try {
			for (EventInfo event : commCell.getEvents())
				if (event.getTime() >= since && (clause == null || clause.trim().isEmpty() || meets(clause, event)))
					met.add(event);
		} catch (IllegalArgumentException e) {
			return BackupAndRestore.refuse(out, e.getMessage());
		}
		met.sort(Comparator.comparingInt(EventInfo::getTime));
		for (EventInfo event : met.subList(Math.max(0, met.size() - Math.max(most, 1)), met.size())) {
			out.writeNameItem(GUIMessageConstants.EVENT_FORMATTED_HEADER_ITEM, event.getSeverity() + "\t" + event.getEventId() + "\t"
					+ event.getJobID() + "\t" + event.getEventCode() + "\t" + COMMCELL_ID);
			out.writeNameItem(GUIMessageConstants.EVENT_FORMATTED_SOURCE_ITEM, event.getProgram() + "\t" + event.getComputer());
			out.writeIDItem(GUIMessageConstants.EVENT_UTC_TIME_ITEM, event.getTime());
			out.writeNameItem(GUIMessageConstants.EVENT_FORMATTED_MESSAGE_ITEM, event.getDescription());
		}
		return GUIMessageConstants.EVENT_FORMATTED_RETURN;
	}

	/** Whether the event meets the where clause; an unknown field or term is refused. */
	static boolean meets(String clause, EventInfo event) {
		String term = clause.trim();
		List<String> parts = split(term, "AND");
		if (parts.size() > 1)
			return parts.stream().allMatch(part -> meets(part, event));
		parts = split(term, "OR");
		if (parts.size() > 1)
			return parts.stream().anyMatch(part -> meets(part, event));
		if (term.startsWith("(") && term.endsWith(")"))
			return meets(term.substring(1, term.length() - 1), event);
		Matcher matcher = TERM.matcher(term);
		if (!matcher.matches())
			throw new IllegalArgumentException("The CommServe stand-in cannot read the event filter " + term);
		long value = field(matcher.group(1), event);
		boolean among = Arrays.stream(matcher.group(3).split(",")).map(String::trim).anyMatch(each -> Long.parseLong(each) == value);
		return matcher.group(2).equals("=") ? among : !among;
	}

	/** The parts of the clause between its operators outside parentheses. */
	private static List<String> split(String clause, String operator) {
		List<String> parts = new ArrayList<String>();
		String upper = clause.toUpperCase();
		int depth = 0, start = 0;
		for (int i = 0; i < clause.length(); i++) {
			depth += clause.charAt(i) == '(' ? 1 : clause.charAt(i) == ')' ? -1 : 0;
			if (depth == 0 && upper.startsWith(" " + operator + " ", i)) {
				parts.add(clause.substring(start, i));
				start = i + operator.length() + 2;
			}
		}
		parts.add(clause.substring(start));
		return parts;
	}

	private static long field(String name, EventInfo event) {
		switch (name.toLowerCase()) {
			case "severity":
				return event.getSeverity();
			case "jobid":
				return event.getJobID();
			case "eventid":
				return event.getEventId();
			case "messageid":
				return message(event);
			default:
				throw new IllegalArgumentException("The CommServe stand-in knows no event field " + name);
		}
	}

	private static int message(EventInfo event) {
		String code = event.getEventCode() == null ? "" : event.getEventCode();
		return code.contains(":") ? Integer.parseInt(code.substring(code.indexOf(':') + 1).trim()) : 0;
	}

	/** Hide Event: the messages of the event (its message and description), or the error of an unknown event. */
	GetMsgIDsForEventResp messages(GetMsgIDsForEventReq request) {
		GetMsgIDsForEventResp response = new GetMsgIDsForEventResp();
		EventInfo event = commCell.getEvents().stream().filter(each -> each.getEventId() == request.getEventID()).findFirst().orElse(null);
		if (event == null) {
			response.getError().setErrorCode(1);
			response.getError().setErrorString("No event has the id " + request.getEventID() + ".");
			return response;
		}
		response.getMessageIDs().add(message(event));
		response.getFormatStrings().add(event.getDescription());
		return response;
	}

	/** Delete: removes the events of the request; the error when it names none of the CommCell's. */
	GenericResp delete(UpdateEventsReq request) {
		GenericResp response = new GenericResp();
		List<EventInfo> deleted = new ArrayList<EventInfo>();
		for (DeletedEvent each : request.getDeletedEvents())
			commCell.getEvents().stream().filter(event -> event.getEventId() == each.getEventId()).forEach(deleted::add);
		if (deleted.isEmpty()) {
			response.setErrorCode(1);
			response.setErrorMessage("None of the events to delete is in the CommCell.");
		}
		commCell.getEvents().removeAll(deleted);
		return response;
	}
}
