/*
 * Response holding a list of firewall topology records, empty at construction and filled in place
 * through its only getter.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetAllFirewallTopologyResp of the App subsystem.
 */
public class GetAllFirewallTopologyResp {

	private List<FirewallTopologyInfo> firewallTopologies = new ArrayList<FirewallTopologyInfo>();

	public List<FirewallTopologyInfo> getFirewallTopologies() {
		return firewallTopologies;
	}
}
