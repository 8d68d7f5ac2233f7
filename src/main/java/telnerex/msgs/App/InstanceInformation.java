package telnerex.msgs.App;

import telnerex.msgs.CvEntities.InstanceEntity;

/**
 * Message class InstanceInformation of the App subsystem.
 */
public class InstanceInformation {

	private InstanceEntity instance;
	private OracleRACInstance oracleRACInstance;
	private CloudAppsInstance cloudAppsInstance;
	private DistributedClusterInstance distributedClusterInstance;

	public InstanceEntity getInstance() {
		return instance;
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

	public OracleRACInstance getOracleRACInstance() {
		return oracleRACInstance;
	}

	public OracleRACInstance getOracleRACInstance(boolean create) {
		if (oracleRACInstance == null && create) {
			oracleRACInstance = new OracleRACInstance();
		}
		return oracleRACInstance;
	}

	public void setOracleRACInstance(OracleRACInstance oracleRACInstance) {
		this.oracleRACInstance = oracleRACInstance;
	}

	public CloudAppsInstance getCloudAppsInstance() {
		return cloudAppsInstance;
	}

	public CloudAppsInstance getCloudAppsInstance(boolean create) {
		if (cloudAppsInstance == null && create) {
			cloudAppsInstance = new CloudAppsInstance();
		}
		return cloudAppsInstance;
	}

	public void setCloudAppsInstance(CloudAppsInstance cloudAppsInstance) {
		this.cloudAppsInstance = cloudAppsInstance;
	}

	public DistributedClusterInstance getDistributedClusterInstance() {
		return distributedClusterInstance;
	}

	public DistributedClusterInstance getDistributedClusterInstance(boolean create) {
		if (distributedClusterInstance == null && create) {
			distributedClusterInstance = new DistributedClusterInstance();
		}
		return distributedClusterInstance;
	}

	public void setDistributedClusterInstance(DistributedClusterInstance distributedClusterInstance) {
		this.distributedClusterInstance = distributedClusterInstance;
	}
}
