/*
 * Holds a Cassandra cluster's name, version, node list and gateway. getGateway() creates the
 * gateway on first read, while getGateway(false) returns null when none was set. The node list is
 * live, never null and has no setter.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class CassandraConfig of the App subsystem.
 */
public class CassandraConfig {

	private Gateway gateway;
	private String clusterName;
	private String version;
	private List<CassandraNode> nodes = new ArrayList<CassandraNode>();

	public Gateway getGateway() {
		return getGateway(true);
	}

	public Gateway getGateway(boolean create) {
		if (gateway == null && create) {
			gateway = new Gateway();
		}
		return gateway;
	}

	public void setGateway(Gateway gateway) {
		this.gateway = gateway;
	}

	public String getClusterName() {
		return clusterName;
	}

	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public List<CassandraNode> getNodes() {
		return nodes;
	}
}
