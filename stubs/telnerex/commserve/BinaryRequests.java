package telnerex.commserve;

import telnerex.msgs.App.IDAInfo;
import telnerex.net.GUIMessageConstants;
import telnerex.net.UTFOuputStream;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * CommServe stand-in (not the real CommServe): answers the console's plain binary requests (a
 * message type of their own, their arguments as bare values) from the CommCell held in memory.
 */
class BinaryRequests {

	/** Requests and the sub types of their replies. */
	static final int GET_COMMSERVE_PARAMS = 108;

	static final int GET_EXPORT_LOCATIONS = 145, EXPORT_LOCATIONS_REPLY = 1117;

	static final int GET_APPTYPES_USED = GUIMessageConstants.MSG_GET_APPTYPES_USED;

	static final int GET_REPLICATION_POLICIES = 11640, REPLICATION_POLICIES_REPLY = 11641;

	/** Items of an export location: the location (id, kind bits, name), its description. */
	private static final int DESTINATION_ITEM = 8464, LOCATION_DESCRIPTION_ITEM = 8476;

	private final CommCellData commCell;

	BinaryRequests(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** Writes the reply of the request; returns its sub type, or -1 when the stand-in does not serve it. */
	int answer(int type, DataInputStream request, UTFOuputStream out) throws IOException {
		synchronized (commCell) {
			switch (type) {
				case GET_COMMSERVE_PARAMS:
					for (CsParam param : commCell.getCsParams())
						writeParam(out, param);
					return GET_COMMSERVE_PARAMS;
				case GET_EXPORT_LOCATIONS:
					for (EntityData location : commCell.getExportLocations()) {
						out.writeIDIDNameItem(DESTINATION_ITEM, location.getId(), location.getFlags(), location.getName());
						if (location.getDescription() != null)
							out.writeNameItem(LOCATION_DESCRIPTION_ITEM, location.getDescription());
					}
					return EXPORT_LOCATIONS_REPLY;
				case GET_APPTYPES_USED: {
					// the app types of the agents installed in the CommCell
					Map<Integer, String> appTypes = new LinkedHashMap<Integer, String>();
					for (IDAInfo agent : commCell.getAgents())
						appTypes.putIfAbsent(agent.getIdaEntity().getApplicationId(), agent.getIdaEntity().getAppName());
					for (Map.Entry<Integer, String> appType : appTypes.entrySet())
						out.writeIDNameItem(GUIMessageConstants.APPLICATION_ITEM, appType.getKey(), appType.getValue());
					return GET_APPTYPES_USED;
				}
				case GET_REPLICATION_POLICIES:
					// the stand-in's CommCell has no replication policies
					return REPLICATION_POLICIES_REPLY;
				default:
					return -1;
			}
		}
	}

	/** A parameter as its item: a number, a text, or an id-name item when it has both. */
	static void writeParam(UTFOuputStream out, CsParam param) throws IOException {
		if (param.getNumber() != null && param.getText() != null)
			out.writeIDNameItem(param.getItem(), param.getNumber(), param.getText());
		else if (param.getNumber() != null)
			out.writeIDItem(param.getItem(), param.getNumber());
		else
			out.writeNameItem(param.getItem(), param.getText());
	}
}
