package telnerex.msgs.App;

/**
 * Message class GetAllFirewallTopologyResp of the App subsystem.
 */
public class GetAllFirewallTopologyResp {

	private Object firewallTopologies;

	public Object getFirewallTopologies() {
		return firewallTopologies;
	}

	public void setFirewallTopologies(Object firewallTopologies) {
		this.firewallTopologies = firewallTopologies;
	}
}
