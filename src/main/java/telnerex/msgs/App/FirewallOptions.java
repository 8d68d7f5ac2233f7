package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class FirewallOptions of the App subsystem.
 */
public class FirewallOptions {

	private Integer tunnelconnectionPort;
	private boolean extendedProperties;
	private KeepAliveSeconds keepAliveSeconds;
	private TunnelInitSeconds tunnelInitSeconds;
	private boolean foreceSSL;
	private boolean isDMZ;
	private boolean bindOpenPortsOnly;
	private boolean lockdown;
	private boolean isRoamingClient;
	private List<FirewallTPPM> tppm = new ArrayList<FirewallTPPM>();

	public Integer getTunnelconnectionPort() {
		return tunnelconnectionPort;
	}

	public Integer getTunnelconnectionPort(boolean create) {
		if (tunnelconnectionPort == null && create) {
			tunnelconnectionPort = 0;
		}
		return tunnelconnectionPort;
	}

	public void setTunnelconnectionPort(Integer tunnelconnectionPort) {
		this.tunnelconnectionPort = tunnelconnectionPort;
	}

	public boolean getExtendedProperties() {
		return extendedProperties;
	}

	public void setExtendedProperties(boolean extendedProperties) {
		this.extendedProperties = extendedProperties;
	}

	public KeepAliveSeconds getKeepAliveSeconds() {
		return keepAliveSeconds;
	}

	public KeepAliveSeconds getKeepAliveSeconds(boolean create) {
		if (keepAliveSeconds == null && create) {
			keepAliveSeconds = new KeepAliveSeconds();
		}
		return keepAliveSeconds;
	}

	public void setKeepAliveSeconds(KeepAliveSeconds keepAliveSeconds) {
		this.keepAliveSeconds = keepAliveSeconds;
	}

	public TunnelInitSeconds getTunnelInitSeconds() {
		return tunnelInitSeconds;
	}

	public TunnelInitSeconds getTunnelInitSeconds(boolean create) {
		if (tunnelInitSeconds == null && create) {
			tunnelInitSeconds = new TunnelInitSeconds();
		}
		return tunnelInitSeconds;
	}

	public void setTunnelInitSeconds(TunnelInitSeconds tunnelInitSeconds) {
		this.tunnelInitSeconds = tunnelInitSeconds;
	}

	public boolean getForeceSSL() {
		return foreceSSL;
	}

	public void setForeceSSL(boolean foreceSSL) {
		this.foreceSSL = foreceSSL;
	}

	public boolean getIsDMZ() {
		return isDMZ;
	}

	public void setIsDMZ(boolean isDMZ) {
		this.isDMZ = isDMZ;
	}

	public boolean getBindOpenPortsOnly() {
		return bindOpenPortsOnly;
	}

	public void setBindOpenPortsOnly(boolean bindOpenPortsOnly) {
		this.bindOpenPortsOnly = bindOpenPortsOnly;
	}

	public boolean getLockdown() {
		return lockdown;
	}

	public void setLockdown(boolean lockdown) {
		this.lockdown = lockdown;
	}

	public boolean getIsRoamingClient() {
		return isRoamingClient;
	}

	public void setIsRoamingClient(boolean isRoamingClient) {
		this.isRoamingClient = isRoamingClient;
	}

	public List<FirewallTPPM> getTppm() {
		return tppm;
	}
}
