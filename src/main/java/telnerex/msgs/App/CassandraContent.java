/*
 * Describes one keyspace entry: its name, replication factor and strategy, data center and cluster
 * name. All properties are plain fields with only Java's defaults, so the strings start null and
 * repFactor starts at 0, which cannot be told apart from an explicit 0.
 */
package telnerex.msgs.App;

/**
 * Message class CassandraContent of the App subsystem.
 */
public class CassandraContent {

	private String keyspaceName;
	private int repFactor;
	private String repStrategy;
	private String dataCenter;
	private String clusterName;

	public String getKeyspaceName() {
		return keyspaceName;
	}

	public void setKeyspaceName(String keyspaceName) {
		this.keyspaceName = keyspaceName;
	}

	public int getRepFactor() {
		return repFactor;
	}

	public void setRepFactor(int repFactor) {
		this.repFactor = repFactor;
	}

	public String getRepStrategy() {
		return repStrategy;
	}

	public void setRepStrategy(String repStrategy) {
		this.repStrategy = repStrategy;
	}

	public String getDataCenter() {
		return dataCenter;
	}

	public void setDataCenter(String dataCenter) {
		this.dataCenter = dataCenter;
	}

	public String getClusterName() {
		return clusterName;
	}

	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}
}
