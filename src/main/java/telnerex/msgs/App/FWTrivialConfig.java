/*
 * Holds two FirewallTrivialDetails objects, one in the CS field and one in the MA field. Each is
 * created independently by its own getter on first read, and each getter has a create flag.
 */
package telnerex.msgs.App;

/**
 * Message class FWTrivialConfig of the App subsystem.
 */
public class FWTrivialConfig {

	private FirewallTrivialDetails firewallTrivialDetailsCS;
	private FirewallTrivialDetails firewallTrivialDetailsMA;

	public FirewallTrivialDetails getFirewallTrivialDetailsCS() {
		return getFirewallTrivialDetailsCS(true);
	}

	/**
	 * Create true stores a new FirewallTrivialDetails when the field is null. False returns null
	 * until set.
	 */
	public FirewallTrivialDetails getFirewallTrivialDetailsCS(boolean create) {
		if (firewallTrivialDetailsCS == null && create) {
			firewallTrivialDetailsCS = new FirewallTrivialDetails();
		}
		return firewallTrivialDetailsCS;
	}

	public void setFirewallTrivialDetailsCS(FirewallTrivialDetails firewallTrivialDetailsCS) {
		this.firewallTrivialDetailsCS = firewallTrivialDetailsCS;
	}

	public FirewallTrivialDetails getFirewallTrivialDetailsMA() {
		return getFirewallTrivialDetailsMA(true);
	}

	/**
	 * Separate from the CS instance: creating or replacing one never touches the other.
	 */
	public FirewallTrivialDetails getFirewallTrivialDetailsMA(boolean create) {
		if (firewallTrivialDetailsMA == null && create) {
			firewallTrivialDetailsMA = new FirewallTrivialDetails();
		}
		return firewallTrivialDetailsMA;
	}

	public void setFirewallTrivialDetailsMA(FirewallTrivialDetails firewallTrivialDetailsMA) {
		this.firewallTrivialDetailsMA = firewallTrivialDetailsMA;
	}
}
