/*
 * Holds VPN router settings: allow and deny lists of router rules, a configuration flag, and the
 * client groups the settings are inherited from.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientGroupEntity;

/**
 * Message class VpnRouter of the App subsystem.
 */
public class VpnRouter {

	/**
	 * Both rule lists start empty and can be replaced through their setters, null included; the
	 * getters return the live lists.
	 */
	private List<VpnRouterRules> allowList = new ArrayList<VpnRouterRules>();
	private List<VpnRouterRules> denyList = new ArrayList<VpnRouterRules>();
	private boolean configVPNRouter;
	/**
	 * Has no setter, so it stays non-null and changes only through the list the getter returns.
	 */
	private List<ClientGroupEntity> inheritedFromClientGroup = new ArrayList<ClientGroupEntity>();

	public List<VpnRouterRules> getAllowList() {
		return allowList;
	}

	public void setAllowList(List<VpnRouterRules> allowList) {
		this.allowList = allowList;
	}

	public List<VpnRouterRules> getDenyList() {
		return denyList;
	}

	public void setDenyList(List<VpnRouterRules> denyList) {
		this.denyList = denyList;
	}

	public boolean getConfigVPNRouter() {
		return configVPNRouter;
	}

	public void setConfigVPNRouter(boolean configVPNRouter) {
		this.configVPNRouter = configVPNRouter;
	}

	public List<ClientGroupEntity> getInheritedFromClientGroup() {
		return inheritedFromClientGroup;
	}
}
