package telnerex.msgs.App;

/**
 * Message class FirewallTrivialDetails of the App subsystem.
 */
public class FirewallTrivialDetails {

	private FirewallClientNetworkType networkType;
	private FirewallConnectionType connectionType;

	public FirewallClientNetworkType getNetworkType() {
		return networkType;
	}

	public void setNetworkType(FirewallClientNetworkType networkType) {
		this.networkType = networkType;
	}

	public FirewallConnectionType getConnectionType() {
		return connectionType;
	}

	public void setConnectionType(FirewallConnectionType connectionType) {
		this.connectionType = connectionType;
	}
}
