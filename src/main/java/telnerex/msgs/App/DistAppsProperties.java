/*
 * Describes a distributed application by its cluster configuration, cluster type and subclient.
 * The configuration and subclient are created on first read by their no-argument getters, which
 * call the boolean overloads with true. The cluster type is an enum field with no create overload,
 * so it stays null until set.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.SubClientEntity;

/**
 * Message class DistAppsProperties of the App subsystem.
 */
public class DistAppsProperties {

	private ClusterConfig clusterConfig;
	private DistributedClusterType clusterType;
	private SubClientEntity subclient;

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

	public SubClientEntity getSubclient() {
		return getSubclient(true);
	}

	public SubClientEntity getSubclient(boolean create) {
		if (subclient == null && create) {
			subclient = new SubClientEntity();
		}
		return subclient;
	}

	public void setSubclient(SubClientEntity subclient) {
		this.subclient = subclient;
	}
}
