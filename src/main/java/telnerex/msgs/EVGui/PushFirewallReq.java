/*
 * Request marked Id 37 and TagId 22, carrying the sending client's details and a firewall
 * topology. The no-argument getters create both parts empty on first read. The create-false forms
 * return null when unset, so use them to test for presence without changing the request.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.App.FirewallTopologyInfo;

/**
 * Message class PushFirewallReq of the EVGui subsystem.
 */
@Id(37)
@TagId(22)
public class PushFirewallReq {
	private ClientDetail fromClient;
	private FirewallTopologyInfo topoInfo;

	public ClientDetail getFromClient() {
		return getFromClient(true);
	}

	public ClientDetail getFromClient(boolean create) {
		if (create && fromClient == null) {
			fromClient = new ClientDetail();
		}
		return fromClient;
	}

	public void setFromClient(ClientDetail fromClient) {
		this.fromClient = fromClient;
	}

	public FirewallTopologyInfo getTopoInfo() {
		return getTopoInfo(true);
	}

	public FirewallTopologyInfo getTopoInfo(boolean create) {
		if (create && topoInfo == null) {
			topoInfo = new FirewallTopologyInfo();
		}
		return topoInfo;
	}

	public void setTopoInfo(FirewallTopologyInfo topoInfo) {
		this.topoInfo = topoInfo;
	}
}
