/*
 * Describes one VPN client rule with two flags, a host pattern string and a router entity; only
 * the router is built on demand.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class VpnClientRules of the App subsystem.
 */
public class VpnClientRules {

	private boolean hostResolvable;
	private boolean connectDirectly;
	/**
	 * Stored as given with no pattern check; null until set.
	 */
	private String hostPattern;
	private GenericEntity router;

	public boolean getHostResolvable() {
		return hostResolvable;
	}

	public void setHostResolvable(boolean hostResolvable) {
		this.hostResolvable = hostResolvable;
	}

	public boolean getConnectDirectly() {
		return connectDirectly;
	}

	public void setConnectDirectly(boolean connectDirectly) {
		this.connectDirectly = connectDirectly;
	}

	public String getHostPattern() {
		return hostPattern;
	}

	public void setHostPattern(String hostPattern) {
		this.hostPattern = hostPattern;
	}

	public GenericEntity getRouter() {
		return getRouter(true);
	}

	/**
	 * With false, returns null when no router was set or built; getRouter() instead creates and
	 * keeps an empty GenericEntity.
	 */
	public GenericEntity getRouter(boolean create) {
		if (router == null && create) {
			router = new GenericEntity();
		}
		return router;
	}

	public void setRouter(GenericEntity router) {
		this.router = router;
	}
}
