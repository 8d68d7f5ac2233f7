package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class CassandraConfig of the App subsystem.
 */
public class CassandraConfig {

	private Gateway gateway;
	private Object clusterName;
	private Object version;
	private List<CassandraNode> nodes = new ArrayList<CassandraNode>();

	public Gateway getGateway() {
		return gateway;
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

	public Object getClusterName() {
		return clusterName;
	}

	public void setClusterName(Object clusterName) {
		this.clusterName = clusterName;
	}

	public Object getVersion() {
		return version;
	}

	public void setVersion(Object version) {
		this.version = version;
	}

	public List<CassandraNode> getNodes() {
		return nodes;
	}
}
