/*
 * Pairs a cluster configuration with a cluster type enum. The configuration is created and kept
 * when first read through getClusterConfig(); the type has no create overload and so stays null
 * until set.
 */
package telnerex.msgs.App;

/**
 * Message class DistributedClusterInstanceProperties of the App subsystem.
 */
public class DistributedClusterInstanceProperties {

	private ClusterConfig clusterConfig;
	private DistributedClusterType clusterType;

	public ClusterConfig getClusterConfig() {
		return getClusterConfig(true);
	}

	public ClusterConfig getClusterConfig(boolean create) {
		if (clusterConfig == null && create) {
			clusterConfig = new ClusterConfig();
		}
		return clusterConfig;
	}

	public void setClusterConfig(ClusterConfig clusterConfig) {
		this.clusterConfig = clusterConfig;
	}

	public DistributedClusterType getClusterType() {
		return clusterType;
	}

	public void setClusterType(DistributedClusterType clusterType) {
		this.clusterType = clusterType;
	}
}
