/*
 * Holds the VPN client, VPN router and remote client access parts of a settings message, each
 * created empty on first read. The no-argument getters call the boolean variant with true, so
 * reading a part always leaves a non-null child stored in the field. Pass false to test whether a
 * part was set without creating it.
 */
package telnerex.msgs.App;

/**
 * Message class VpnSettings of the App subsystem.
 */
public class VpnSettings {

	private VpnClient vpnClient;
	private VpnRouter vpnRouter;
	private RemoteClientAccess remoteClientAccess;

	public VpnClient getVpnClient() {
		return getVpnClient(true);
	}

	public VpnClient getVpnClient(boolean create) {
		if (vpnClient == null && create) {
			vpnClient = new VpnClient();
		}
		return vpnClient;
	}

	public void setVpnClient(VpnClient vpnClient) {
		this.vpnClient = vpnClient;
	}

	public VpnRouter getVpnRouter() {
		return getVpnRouter(true);
	}

	public VpnRouter getVpnRouter(boolean create) {
		if (vpnRouter == null && create) {
			vpnRouter = new VpnRouter();
		}
		return vpnRouter;
	}

	public void setVpnRouter(VpnRouter vpnRouter) {
		this.vpnRouter = vpnRouter;
	}

	public RemoteClientAccess getRemoteClientAccess() {
		return getRemoteClientAccess(true);
	}

	public RemoteClientAccess getRemoteClientAccess(boolean create) {
		if (remoteClientAccess == null && create) {
			remoteClientAccess = new RemoteClientAccess();
		}
		return remoteClientAccess;
	}

	public void setRemoteClientAccess(RemoteClientAccess remoteClientAccess) {
		this.remoteClientAccess = remoteClientAccess;
	}
}
