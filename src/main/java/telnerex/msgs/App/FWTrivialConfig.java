package telnerex.msgs.App;

/**
 * Message class FWTrivialConfig of the App subsystem.
 */
public class FWTrivialConfig {

	private Object firewallTrivialDetailsCS;
	private Object firewallTrivialDetailsMA;

	public Object getFirewallTrivialDetailsCS() {
		return firewallTrivialDetailsCS;
	}

	public void setFirewallTrivialDetailsCS(Object firewallTrivialDetailsCS) {
		this.firewallTrivialDetailsCS = firewallTrivialDetailsCS;
	}

	public Object getFirewallTrivialDetailsMA() {
		return firewallTrivialDetailsMA;
	}

	public void setFirewallTrivialDetailsMA(Object firewallTrivialDetailsMA) {
		this.firewallTrivialDetailsMA = firewallTrivialDetailsMA;
	}
}
