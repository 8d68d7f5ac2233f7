/*
 * Records how a client reaches the firewall: a network type, a connection type and an optional
 * proxy entity.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class FirewallTrivialDetails of the App subsystem.
 */
public class FirewallTrivialDetails {

	private FirewallClientNetworkType networkType;
	private FirewallConnectionType connectionType;
	private GenericEntity proxyEntity;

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

	/** The proxy the connection goes through (OPEN_TUNNEL_VIA_PROXY). */
	public GenericEntity getProxyEntity() {
		// Plain read with no create-on-demand variant, so this is null until setProxyEntity is
		// called, unlike the lazily built entities of sibling messages.
		return proxyEntity;
	}

	public void setProxyEntity(GenericEntity proxyEntity) {
		this.proxyEntity = proxyEntity;
	}
}
