/*
 * Holds the settings of one outgoing firewall route as a mutable bean: a route type, a connection
 * protocol, a gateway host and tunnel port, a remote proxy entity, extra incoming ports and a
 * stream count. The remote proxy is created on first read through getRemoteProxy(). The
 * boolean-argument overloads let a caller pass false and see a missing value as null instead. The
 * numeric members are boxed so an unset value can be told apart from zero, and their plain getters
 * report an unset value as 0 without storing it.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class FireWallOutGoingRouteOptions of the App subsystem.
 */
public class FireWallOutGoingRouteOptions {

	private FirewallOutGoingRouteType routeType;
	private GenericEntity remoteProxy;
	private FirewallOutGoingConnectionProtocol connectionProtocol;
	private boolean forceAllBackupRestoreDataTraffic;
	private String gatewayHostname;
	/**
	 * Stays null until setGatewayTunnelPort or getGatewayTunnelPort(true) stores a value; the int
	 * setter can never put it back to null.
	 */
	private Integer gatewayTunnelPort;
	private List<String> additionalIncomingPorts = new ArrayList<String>();
	private Integer numberOfStreams;

	public FirewallOutGoingRouteType getRouteType() {
		return routeType;
	}

	public void setRouteType(FirewallOutGoingRouteType routeType) {
		this.routeType = routeType;
	}

	public GenericEntity getRemoteProxy() {
		// Delegates with create=true, so this never returns null: a first call on an unset proxy
		// stores a new empty GenericEntity that later calls share.
		return getRemoteProxy(true);
	}

	public GenericEntity getRemoteProxy(boolean create) {
		if (remoteProxy == null && create) {
			remoteProxy = new GenericEntity();
		}
		return remoteProxy;
	}

	public void setRemoteProxy(GenericEntity remoteProxy) {
		this.remoteProxy = remoteProxy;
	}

	public FirewallOutGoingConnectionProtocol getConnectionProtocol() {
		return connectionProtocol;
	}

	public void setConnectionProtocol(FirewallOutGoingConnectionProtocol connectionProtocol) {
		this.connectionProtocol = connectionProtocol;
	}

	public boolean getForceAllBackupRestoreDataTraffic() {
		return forceAllBackupRestoreDataTraffic;
	}

	public void setForceAllBackupRestoreDataTraffic(boolean forceAllBackupRestoreDataTraffic) {
		this.forceAllBackupRestoreDataTraffic = forceAllBackupRestoreDataTraffic;
	}

	public String getGatewayHostname() {
		return gatewayHostname;
	}

	public void setGatewayHostname(String gatewayHostname) {
		this.gatewayHostname = gatewayHostname;
	}

	public int getGatewayTunnelPort() {
		// Unset reads as 0 here but the field stays null, so getGatewayTunnelPort(false) still
		// reports it as unset.
		return gatewayTunnelPort != null ? gatewayTunnelPort : 0;
	}

	public Integer getGatewayTunnelPort(boolean create) {
		if (gatewayTunnelPort == null && create) {
			gatewayTunnelPort = 0;
		}
		return gatewayTunnelPort;
	}

	public void setGatewayTunnelPort(int gatewayTunnelPort) {
		this.gatewayTunnelPort = gatewayTunnelPort;
	}

	public List<String> getAdditionalIncomingPorts() {
		return additionalIncomingPorts;
	}

	public void setAdditionalIncomingPorts(List<String> additionalIncomingPorts) {
		this.additionalIncomingPorts = additionalIncomingPorts;
	}

	public int getNumberOfStreams() {
		return numberOfStreams != null ? numberOfStreams : 0;
	}

	public Integer getNumberOfStreams(boolean create) {
		if (numberOfStreams == null && create) {
			numberOfStreams = 0;
		}
		return numberOfStreams;
	}

	public void setNumberOfStreams(int numberOfStreams) {
		this.numberOfStreams = numberOfStreams;
	}
}
