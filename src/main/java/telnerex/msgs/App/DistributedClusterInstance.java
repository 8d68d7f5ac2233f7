/*
 * Describes one instance of a distributed cluster: the instance entity, cluster type, cluster
 * configuration, storage device and operation type. The three object parts are created on first
 * read and kept. The two enum parts, cluster type and operation type, are plain fields that read
 * null until set. Calling a no-argument getter on an object part therefore changes the holder; use
 * the false overloads to check whether a part is present.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.InstanceEntity;

/**
 * Message class DistributedClusterInstance of the App subsystem.
 */
public class DistributedClusterInstance {

	private InstanceEntity instance;
	private DistributedClusterType clusterType;
	private ClusterConfig clusterConfig;
	private StorageDevice storageDevice;
	private DistributedOperationType opType;

	public InstanceEntity getInstance() {
		return getInstance(true);
	}

	public InstanceEntity getInstance(boolean create) {
		if (instance == null && create) {
			instance = new InstanceEntity();
		}
		return instance;
	}

	public void setInstance(InstanceEntity instance) {
		this.instance = instance;
	}

	public DistributedClusterType getClusterType() {
		return clusterType;
	}

	public void setClusterType(DistributedClusterType clusterType) {
		this.clusterType = clusterType;
	}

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

	public StorageDevice getStorageDevice() {
		return getStorageDevice(true);
	}

	public StorageDevice getStorageDevice(boolean create) {
		if (storageDevice == null && create) {
			storageDevice = new StorageDevice();
		}
		return storageDevice;
	}

	public void setStorageDevice(StorageDevice storageDevice) {
		this.storageDevice = storageDevice;
	}

	/**
	 * DistributedOperationType declares only SET, so the operation type read here is either SET or
	 * null.
	 */
	public DistributedOperationType getOpType() {
		return opType;
	}

	public void setOpType(DistributedOperationType opType) {
		this.opType = opType;
	}
}
