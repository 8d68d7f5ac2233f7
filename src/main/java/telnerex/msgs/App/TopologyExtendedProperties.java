/*
 * Holds two independent topology settings, a traffic encryption flag that reads false until set
 * and a display type that stays null until set, with no lazy creation.
 */
package telnerex.msgs.App;

/**
 * Message class TopologyExtendedProperties of the App subsystem.
 */
public class TopologyExtendedProperties {

	private boolean encryptTraffic;
	private FirewallTopologyDisplayType displayType;

	public boolean getEncryptTraffic() {
		return encryptTraffic;
	}

	public void setEncryptTraffic(boolean encryptTraffic) {
		this.encryptTraffic = encryptTraffic;
	}

	public FirewallTopologyDisplayType getDisplayType() {
		return displayType;
	}

	public void setDisplayType(FirewallTopologyDisplayType displayType) {
		this.displayType = displayType;
	}
}
