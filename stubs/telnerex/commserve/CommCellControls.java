package telnerex.commserve;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import telnerex.commcell.holidays.HolidayItem;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIServer;
import telnerex.net.UTFOuputStream;

/**
 * CommServe stand-in (not the real CommServe), issue 14's part: the holidays, operation window
 * rules, security associations, CommServe LiveSync and job error rules of the CommCell and its
 * clients, served from the CommCell held in memory and kept as the console saves them.
 */
class CommCellControls {

	private final CommCellData commCell;

	CommCellControls(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The reply of a GUIServer operation of this part (its sub type), or -1 for another part's. */
	int answer(String operation, List<Object> args, UTFOuputStream out) throws IOException {
		switch (operation) {
			case "loadHolidays": {
				// the CommCell's holidays, or those of the client the node names
				int clientId = clientId(args.isEmpty() ? null : args.get(0));
				for (HolidayItem holiday : commCell.getHolidays())
					if (holiday.clientId == clientId)
						out.writeHolidayItem(holiday, true);
				return GUIServer.OPERATION_REQUEST;
			}
			case "setHolidays": {
				int clientId = clientId(args.get(0));
				commCell.getHolidays().removeIf(holiday -> holiday.clientId == clientId);
				for (Object sent : (List<?>) args.get(1)) {
					if (!(sent instanceof HolidayItem))
						return response("Not a holiday: " + sent, out);
					HolidayItem holiday = (HolidayItem) sent;
					holiday.clientId = clientId;
					commCell.getHolidays().add(holiday);
				}
				return response(null, out);
			}
			default:
				return -1;
		}
	}

	/** The id of the client a node argument names (by its name); 0, the CommCell, for none. */
	private int clientId(Object node) {
		if (node instanceof String)
			for (ClientData client : commCell.getClients())
				if (client.getName().equals(node))
					return client.getId();
		return 0;
	}

	/** The response item: success, or the error given. */
	private static int response(String error, UTFOuputStream out) throws IOException {
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, error == null ? Operations.SUCCEEDED : 0, error == null ? "" : error);
		return GUIMessageConstants.RESPONSE_RETURN;
	}
}
