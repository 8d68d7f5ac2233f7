package telnerex.commserve;

import telnerex.net.GUIMessageConstants;
import telnerex.net.UTFOuputStream;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * CommServe stand-in (not the real CommServe): the control panel's jobs of issue 13 (the domain
 * list, audit trail, accounts, key servers, tools, identity and OAuth apps, DR plan, SCOM, SNMP,
 * SQL authentication, test mail), answered from the CommCell held in memory and kept in it.
 */
class ControlPanelRequests {

	private final CommCellData commCell;

	ControlPanelRequests(CommCellData commCell) {
		this.commCell = commCell;
	}

	/**
	 * The external domains (request type 37: info level, first index, count, 0 for all), each as
	 * its id, service type and name.
	 */
	static int domains(CommCellData commCell, DataInputStream request, UTFOuputStream out) throws IOException {
		request.readInt(); // info level
		int begin = request.readInt(), count = request.readInt();
		java.util.List<EntityData> domains = commCell.getDomains();
		int end = count > 0 ? Math.min(domains.size(), begin + count) : domains.size();
		for (int i = Math.max(begin, 0); i < end; i++)
			out.writeIDIDNameItem(GUIMessageConstants.EXTERNAL_DOMAIN_ITEM, domains.get(i).getId(), domains.get(i).getType(), domains.get(i).getName());
		return BinaryRequests.GET_DOMAINS;
	}
}
