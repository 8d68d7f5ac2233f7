package telnerex.msgs.App;

/**
 * Message class FireWallConfiguration of the App subsystem.
 */
public class FireWallConfiguration {

	private Object restrictionTo;
	private Object portRange;
	private Object firewallOutGoingRoutes;
	private Object firewallOptions;
	private Object proxyEntities;
	private Object configureFirewallSettings;
	private Object inheritedFromClientGroup;
	private Object inheritedFromSmartTopology;
	private IsTrivialConfig isTrivialConfig;
	private FwTrivialConfig fwTrivialConfig;
	private Object reachMeVia;

	public Object getRestrictionTo() {
		return restrictionTo;
	}

	public void setRestrictionTo(Object restrictionTo) {
		this.restrictionTo = restrictionTo;
	}

	public Object getPortRange() {
		return portRange;
	}

	public void setPortRange(Object portRange) {
		this.portRange = portRange;
	}

	public Object getFirewallOutGoingRoutes() {
		return firewallOutGoingRoutes;
	}

	public void setFirewallOutGoingRoutes(Object firewallOutGoingRoutes) {
		this.firewallOutGoingRoutes = firewallOutGoingRoutes;
	}

	public Object getFirewallOptions() {
		return firewallOptions;
	}

	public void setFirewallOptions(Object firewallOptions) {
		this.firewallOptions = firewallOptions;
	}

	public Object getProxyEntities() {
		return proxyEntities;
	}

	public void setProxyEntities(Object proxyEntities) {
		this.proxyEntities = proxyEntities;
	}

	public Object getConfigureFirewallSettings() {
		return configureFirewallSettings;
	}

	public void setConfigureFirewallSettings(Object configureFirewallSettings) {
		this.configureFirewallSettings = configureFirewallSettings;
	}

	public Object getInheritedFromClientGroup() {
		return inheritedFromClientGroup;
	}

	public void setInheritedFromClientGroup(Object inheritedFromClientGroup) {
		this.inheritedFromClientGroup = inheritedFromClientGroup;
	}

	public Object getInheritedFromSmartTopology() {
		return inheritedFromSmartTopology;
	}

	public void setInheritedFromSmartTopology(Object inheritedFromSmartTopology) {
		this.inheritedFromSmartTopology = inheritedFromSmartTopology;
	}

	public IsTrivialConfig getIsTrivialConfig() {
		return isTrivialConfig;
	}

	public IsTrivialConfig getIsTrivialConfig(boolean create) {
		if (isTrivialConfig == null && create) {
			isTrivialConfig = new IsTrivialConfig();
		}
		return isTrivialConfig;
	}

	public void setIsTrivialConfig(IsTrivialConfig isTrivialConfig) {
		this.isTrivialConfig = isTrivialConfig;
	}

	public FwTrivialConfig getFwTrivialConfig() {
		return fwTrivialConfig;
	}

	public FwTrivialConfig getFwTrivialConfig(boolean create) {
		if (fwTrivialConfig == null && create) {
			fwTrivialConfig = new FwTrivialConfig();
		}
		return fwTrivialConfig;
	}

	public void setFwTrivialConfig(FwTrivialConfig fwTrivialConfig) {
		this.fwTrivialConfig = fwTrivialConfig;
	}

	public Object getReachMeVia() {
		return reachMeVia;
	}

	public void setReachMeVia(Object reachMeVia) {
		this.reachMeVia = reachMeVia;
	}
}
