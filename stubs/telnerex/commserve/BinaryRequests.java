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

	static final int GET_DOMAINS = GUIMessageConstants.MSG_GET_DOMAINS;

	static final int GET_GLOBAL_FILTERS = 136, GLOBAL_FILTERS_REPLY = 1109;

	/**
	 * The lists of a global filter save (GlobalFilterSettings), by their place in it: the place, the
	 * OS type the console reads them back under, their kind (3 paths, 5 patterns). The other places
	 * are the empty lists the console sends between them.
	 */
	static final int[][] GLOBAL_FILTER_LISTS = { { 1, 21, 3 }, { 3, 118, 3 }, { 5, 49, 3 }, { 7, 20, 3 }, { 9, 32, 3 },
			{ 10, 12, 5 }, { 12, 472, 5 }, { 14, 473, 5 }, { 17, 20000, 3 }, { 19, 20001, 3 }, { 21, 20002, 3 },
			{ 23, 20003, 3 }, { 25, 16, 3 } };

	/** Items of the global filters reply: the OS type, the filter kind (0 the CommCell's), a filter, the two flags. */
	private static final int FILTER_OS_TYPE_ITEM = 8501, FILTER_KIND_ITEM = 2684, FILTER_ITEM = 2017, USE_QNET_FILTER_ITEM = 2683,
			USE_FOR_ALL_SUBCLIENTS_ITEM = 9298;

	static final int SET_WEB_SERVER_SETTINGS = telnerex.features.iisconfig.MsgSendConfigInfo.MSG_SET_WEB_SERVER_SETTINGS;

	/** The web server settings' items: numbers (use flags) and texts (servers, paths, URLs). */
	private static final java.util.List<Integer> WEB_SERVER_NUMBERS = java.util.List.of(15179, 9392, 9737, 15185),
			WEB_SERVER_TEXTS = java.util.List.of(15175, 9393, 9738, 15181, 15182, 16067);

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
					if (request.readInt() == telnerex.oldschedule.TemplateMessanger.SCHEDULE_POLICY) // a schedule policy may be of every agent
						appTypes.put(0, telnerex.dialog.DialogStringBank.All_Agents.getI18n());
					for (IDAInfo agent : commCell.getAgents())
						appTypes.putIfAbsent(agent.getIdaEntity().getApplicationId(), agent.getIdaEntity().getAppName());
					for (Map.Entry<Integer, String> appType : appTypes.entrySet())
						out.writeIDNameItem(GUIMessageConstants.APPLICATION_ITEM, appType.getKey(), appType.getValue());
					return GET_APPTYPES_USED;
				}
				case GET_GLOBAL_FILTERS:
					// the global filters saved (the same for each client)
					out.writeIDItem(USE_QNET_FILTER_ITEM, commCell.isUseQnetGlobalFilter() ? 1 : 0);
					out.writeIDItem(USE_FOR_ALL_SUBCLIENTS_ITEM, commCell.isUseGlobalFilterForAllSubClients() ? 1 : 0);
					for (int[] list : GLOBAL_FILTER_LISTS) {
						out.writeIDItem(FILTER_OS_TYPE_ITEM, list[1]);
						out.writeIDItem(FILTER_KIND_ITEM, 0);
						for (String filter : commCell.getGlobalFilters().getOrDefault(list[0], java.util.List.of()))
							out.writeIDNameItem(FILTER_ITEM, list[2], filter);
					}
					return GLOBAL_FILTERS_REPLY;
				case SET_WEB_SERVER_SETTINGS:
					// the web server settings (e-mail, web and FTP server): kept as the CommServe
					// parameters the CommCell root reads; the reports' user and password are not kept
					request.readInt(); // item count
					while (request.available() >= 8) {
						int item = request.readInt();
						int size = request.readInt();
						if (size < 0 || size > request.available())
							break;
						byte[] data = new byte[size];
						request.readFully(data);
						if (WEB_SERVER_NUMBERS.contains(item))
							commCell.setCsParam(item, new java.io.DataInputStream(new java.io.ByteArrayInputStream(data)).readInt(), null);
						else if (WEB_SERVER_TEXTS.contains(item))
							commCell.setCsParam(item, null, telnerex.cte.util.UTF8String.newString(data));
					}
					return SET_WEB_SERVER_SETTINGS;
				case GET_DOMAINS:
					return ControlPanelRequests.domains(commCell, request, out);
				case GUIMessageConstants.MSG_GET_EVENTS:
					return new Events(commCell).events(request, out);
				case GUIMessageConstants.MSG_GET_LOGGED_IN_USERS:
					return UsersLoggedIn.answer(commCell, out);
				default: {
					int snapAndReplication = new SnapAndReplication(commCell).answer(type, request, out);
					snapAndReplication = snapAndReplication >= 0 ? snapAndReplication : new Echoview(commCell).answer(type, request, out);
					snapAndReplication = snapAndReplication >= 0 ? snapAndReplication : new QuickRecovery(commCell).answer(type, request, out);
					snapAndReplication = snapAndReplication >= 0 ? snapAndReplication : new Replicas(commCell).answer(type, request, out);
					snapAndReplication = snapAndReplication >= 0 ? snapAndReplication : new QrAgentAccounts(commCell).answer(type, request, out);
					return snapAndReplication >= 0 ? snapAndReplication : new OldScheduler(commCell).answer(type, request, out);
				}
			}
		}
	}

	/** A parameter as its item: a number, a text, or an id-name item when it has both. */
	static void writeParam(UTFOuputStream out, CsParam param) throws IOException {
		if (param.getItem() == ControlPanelRequests.SQL_USER_NAME_ITEM)
			ControlPanelRequests.writeEncrypted(out, param.getItem(), param.getText());
		else if (param.getNumber() != null && param.getText() != null)
			out.writeIDNameItem(param.getItem(), param.getNumber(), param.getText());
		else if (param.getNumber() != null)
			out.writeIDItem(param.getItem(), param.getNumber());
		else
			out.writeNameItem(param.getItem(), param.getText());
	}
}
