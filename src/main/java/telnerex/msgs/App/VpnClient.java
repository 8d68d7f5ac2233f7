package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class VpnClient of the App subsystem.
 */
public class VpnClient {

	private boolean configVPNClient;
	private List<VpnClientRules> vpnClientRules = new ArrayList<VpnClientRules>();
	private Object inheritedFromClientGroup;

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

	public Object getInheritedFromClientGroup() {
		return inheritedFromClientGroup;
	}

	public void setInheritedFromClientGroup(Object inheritedFromClientGroup) {
		this.inheritedFromClientGroup = inheritedFromClientGroup;
	}
}
