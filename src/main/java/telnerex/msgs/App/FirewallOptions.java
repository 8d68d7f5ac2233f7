/*
 * Holds tunnel and keep-alive settings for firewall options, a set of boolean switches and a list
 * of FirewallTPPM entries. The numeric settings are boxed so that unset stays distinguishable from
 * 0. The int getters of keepAliveSeconds and tunnelInitSeconds report null as 0 without storing
 * it, and the boolean overloads store 0 when asked to create. The TPPM list is created with the
 * object and has no setter, so callers fill it through the reference returned by getTppm().
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class FirewallOptions of the App subsystem.
 */
public class FirewallOptions {

	private Integer tunnelconnectionPort;
	private String extendedProperties;
	private Integer keepAliveSeconds;
	private Integer tunnelInitSeconds;
	private boolean foreceSSL;
	private boolean isDMZ;
	private boolean bindOpenPortsOnly;
	private boolean lockdown;
	private boolean isRoamingClient;
	private List<FirewallTPPM> tppm = new ArrayList<FirewallTPPM>();

	/**
	 * Returns the raw field, which is null when unset, not 0 as getKeepAliveSeconds() would give.
	 */
	public Integer getTunnelconnectionPort() {
		return tunnelconnectionPort;
	}

	public Integer getTunnelconnectionPort(boolean create) {
		if (tunnelconnectionPort == null && create) {
			tunnelconnectionPort = 0;
		}
		return tunnelconnectionPort;
	}

	/**
	 * Unlike the other numeric setters this one takes an Integer, so passing null makes the port
	 * unset again.
	 */
	public void setTunnelconnectionPort(Integer tunnelconnectionPort) {
		this.tunnelconnectionPort = tunnelconnectionPort;
	}

	public String getExtendedProperties() {
		return extendedProperties;
	}

	public void setExtendedProperties(String extendedProperties) {
		this.extendedProperties = extendedProperties;
	}

	public int getKeepAliveSeconds() {
		return keepAliveSeconds != null ? keepAliveSeconds : 0;
	}

	public Integer getKeepAliveSeconds(boolean create) {
		if (keepAliveSeconds == null && create) {
			keepAliveSeconds = 0;
		}
		return keepAliveSeconds;
	}

	public void setKeepAliveSeconds(int keepAliveSeconds) {
		this.keepAliveSeconds = keepAliveSeconds;
	}

	public int getTunnelInitSeconds() {
		return tunnelInitSeconds != null ? tunnelInitSeconds : 0;
	}

	public Integer getTunnelInitSeconds(boolean create) {
		if (tunnelInitSeconds == null && create) {
			tunnelInitSeconds = 0;
		}
		return tunnelInitSeconds;
	}

	public void setTunnelInitSeconds(int tunnelInitSeconds) {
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

	/**
	 * Returns the live list, not a copy; changes made by the caller are changes to this message.
	 */
	public List<FirewallTPPM> getTppm() {
		return tppm;
	}
}
