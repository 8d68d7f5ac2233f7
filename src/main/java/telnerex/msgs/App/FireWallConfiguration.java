/*
 * Firewall settings of a client: restriction, port range and outgoing route lists, firewall
 * options, proxy entities, a configure flag, two inherited-from name lists, a trivial-config flag,
 * a trivial config object and a reach-me-via object. Lists start empty. firewallOptions,
 * fwTrivialConfig and reachMeVia are created lazily by their getters.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class FireWallConfiguration of the App subsystem.
 */
public class FireWallConfiguration {

	/**
	 * Starts as an empty ArrayList; the setter replaces the reference with the list given, without
	 * copying it.
	 */
	private List<RestrictionTo> restrictionTo = new ArrayList<RestrictionTo>();
	private List<PortRange> portRange = new ArrayList<PortRange>();
	private List<FirewallOutGoingRoutes> firewallOutGoingRoutes = new ArrayList<FirewallOutGoingRoutes>();
	private FirewallOptions firewallOptions;
	private List<GenericEntity> proxyEntities = new ArrayList<GenericEntity>();
	private boolean configureFirewallSettings;
	/**
	 * Both inherited lists have no setter, so they are only changed by adding to the list the
	 * getter returns.
	 */
	private List<String> inheritedFromClientGroup = new ArrayList<String>();
	private List<String> inheritedFromSmartTopology = new ArrayList<String>();
	/**
	 * A Boolean, so it is null until set. The two getters treat that null differently, as shown
	 * below.
	 */
	private Boolean isTrivialConfig;
	private FWTrivialConfig fwTrivialConfig;
	private ReachMeVia reachMeVia;

	public List<RestrictionTo> getRestrictionTo() {
		return restrictionTo;
	}

	public void setRestrictionTo(List<RestrictionTo> restrictionTo) {
		this.restrictionTo = restrictionTo;
	}

	public List<PortRange> getPortRange() {
		return portRange;
	}

	public void setPortRange(List<PortRange> portRange) {
		this.portRange = portRange;
	}

	public List<FirewallOutGoingRoutes> getFirewallOutGoingRoutes() {
		return firewallOutGoingRoutes;
	}

	public void setFirewallOutGoingRoutes(List<FirewallOutGoingRoutes> firewallOutGoingRoutes) {
		this.firewallOutGoingRoutes = firewallOutGoingRoutes;
	}

	public FirewallOptions getFirewallOptions() {
		return getFirewallOptions(true);
	}

	public FirewallOptions getFirewallOptions(boolean create) {
		if (firewallOptions == null && create) {
			firewallOptions = new FirewallOptions();
		}
		return firewallOptions;
	}

	public void setFirewallOptions(FirewallOptions firewallOptions) {
		this.firewallOptions = firewallOptions;
	}

	public List<GenericEntity> getProxyEntities() {
		return proxyEntities;
	}

	public void setProxyEntities(List<GenericEntity> proxyEntities) {
		this.proxyEntities = proxyEntities;
	}

	public boolean getConfigureFirewallSettings() {
		return configureFirewallSettings;
	}

	public void setConfigureFirewallSettings(boolean configureFirewallSettings) {
		this.configureFirewallSettings = configureFirewallSettings;
	}

	public List<String> getInheritedFromClientGroup() {
		return inheritedFromClientGroup;
	}

	public List<String> getInheritedFromSmartTopology() {
		return inheritedFromSmartTopology;
	}

	/**
	 * Maps null to false without storing anything, so the field stays null after this call.
	 */
	public boolean getIsTrivialConfig() {
		return isTrivialConfig != null ? isTrivialConfig : false;
	}

	/**
	 * Unlike the getter above, create true writes false into a null field. After that,
	 * getIsTrivialConfig(false) returns false instead of null.
	 */
	public Boolean getIsTrivialConfig(boolean create) {
		if (isTrivialConfig == null && create) {
			isTrivialConfig = false;
		}
		return isTrivialConfig;
	}

	/**
	 * Takes a primitive, so the field can be set to true or false but never back to null through
	 * this class.
	 */
	public void setIsTrivialConfig(boolean isTrivialConfig) {
		this.isTrivialConfig = isTrivialConfig;
	}

	public FWTrivialConfig getFwTrivialConfig() {
		return getFwTrivialConfig(true);
	}

	/**
	 * Lazily creates an empty FWTrivialConfig only when create is true. Its own two detail objects
	 * are then also created on demand.
	 */
	public FWTrivialConfig getFwTrivialConfig(boolean create) {
		if (fwTrivialConfig == null && create) {
			fwTrivialConfig = new FWTrivialConfig();
		}
		return fwTrivialConfig;
	}

	public void setFwTrivialConfig(FWTrivialConfig fwTrivialConfig) {
		this.fwTrivialConfig = fwTrivialConfig;
	}

	public ReachMeVia getReachMeVia() {
		return getReachMeVia(true);
	}

	/**
	 * Create true fills a null field with a new ReachMeVia; false returns null until set.
	 */
	public ReachMeVia getReachMeVia(boolean create) {
		if (reachMeVia == null && create) {
			reachMeVia = new ReachMeVia();
		}
		return reachMeVia;
	}

	public void setReachMeVia(ReachMeVia reachMeVia) {
		this.reachMeVia = reachMeVia;
	}
}
