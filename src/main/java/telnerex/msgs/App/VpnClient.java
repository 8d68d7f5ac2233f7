/*
 * Holds VPN client settings: a configuration flag, the list of client rules, and the client groups
 * the settings are inherited from.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientGroupEntity;

/**
 * Message class VpnClient of the App subsystem.
 */
public class VpnClient {

	private boolean configVPNClient;
	private List<VpnClientRules> vpnClientRules = new ArrayList<VpnClientRules>();
	/**
	 * Unlike vpnClientRules, this list has no setter, so it changes only through the live list the
	 * getter returns and is never null.
	 */
	private List<ClientGroupEntity> inheritedFromClientGroup = new ArrayList<ClientGroupEntity>();

	public boolean getConfigVPNClient() {
		return configVPNClient;
	}

	public void setConfigVPNClient(boolean configVPNClient) {
		this.configVPNClient = configVPNClient;
	}

	public List<VpnClientRules> getVpnClientRules() {
		return vpnClientRules;
	}

	public void setVpnClientRules(List<VpnClientRules> vpnClientRules) {
		this.vpnClientRules = vpnClientRules;
	}

	public List<ClientGroupEntity> getInheritedFromClientGroup() {
		return inheritedFromClientGroup;
	}
}
