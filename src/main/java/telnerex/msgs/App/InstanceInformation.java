/*
 * Holds one instance's message data: the InstanceEntity plus several optional per-kind records and
 * an activity control, each null until set or first asked for. Seven of the eight getters come in
 * pairs: the no-argument form calls the boolean form with true, which creates and stores an empty
 * record on first use. Reading through the no-argument form therefore never returns null, but it
 * leaves the field set, so a later check with create=false sees the record as present.
 * getDocumentumInstance has no create form and returns null until a value is set.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.InstanceEntity;
import telnerex.msgs.EVGui.VirtaulServerInstanceInfo;
import telnerex.msgs.Ida.DocumentumInstanceProperties;

/**
 * Message class InstanceInformation of the App subsystem.
 */
public class InstanceInformation {

	private InstanceEntity instance;
	private OracleRACInstance oracleRACInstance;
	private CloudAppsInstance cloudAppsInstance;
	private DistributedClusterInstance distributedClusterInstance;
	private VirtaulServerInstanceInfo virtualServerInfo;
	private DocumentumInstanceProperties documentumInstance;
	private SAPHANAInstance saphanaInstance;
	private EntityActivityControl instanceActivityControl;

	public InstanceEntity getInstance() {
		return getInstance(true);
	}

	/**
	 * With create=false this only reads the field and never changes state, which makes it the way
	 * to test for presence.
	 */
	public InstanceEntity getInstance(boolean create) {
		if (instance == null && create) {
			instance = new InstanceEntity();
		}
		return instance;
	}

	/**
	 * Setting null clears the record; the next no-argument read then builds a fresh empty one.
	 */
	public void setInstance(InstanceEntity instance) {
		this.instance = instance;
	}

	public OracleRACInstance getOracleRACInstance() {
		return getOracleRACInstance(true);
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
		return getCloudAppsInstance(true);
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
		return getDistributedClusterInstance(true);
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

	public VirtaulServerInstanceInfo getVirtualServerInfo() {
		return getVirtualServerInfo(true);
	}

	public VirtaulServerInstanceInfo getVirtualServerInfo(boolean create) {
		if (virtualServerInfo == null && create) {
			virtualServerInfo = new VirtaulServerInstanceInfo();
		}
		return virtualServerInfo;
	}

	public void setVirtualServerInfo(VirtaulServerInstanceInfo virtualServerInfo) {
		this.virtualServerInfo = virtualServerInfo;
	}

	/**
	 * Unlike its neighbours this getter creates nothing, so callers must handle null.
	 */
	public DocumentumInstanceProperties getDocumentumInstance() {
		return documentumInstance;
	}

	public void setDocumentumInstance(DocumentumInstanceProperties documentumInstance) {
		this.documentumInstance = documentumInstance;
	}

	public SAPHANAInstance getSaphanaInstance() {
		return getSaphanaInstance(true);
	}

	public SAPHANAInstance getSaphanaInstance(boolean create) {
		if (saphanaInstance == null && create) {
			saphanaInstance = new SAPHANAInstance();
		}
		return saphanaInstance;
	}

	public void setSaphanaInstance(SAPHANAInstance saphanaInstance) {
		this.saphanaInstance = saphanaInstance;
	}

	public EntityActivityControl getInstanceActivityControl() {
		return getInstanceActivityControl(true);
	}

	/**
	 * Same lazy pattern: the first call with true creates and keeps an empty
	 * EntityActivityControl, and later calls return that same object.
	 */
	public EntityActivityControl getInstanceActivityControl(boolean create) {
		if (instanceActivityControl == null && create) {
			instanceActivityControl = new EntityActivityControl();
		}
		return instanceActivityControl;
	}

	public void setInstanceActivityControl(EntityActivityControl instanceActivityControl) {
		this.instanceActivityControl = instanceActivityControl;
	}
}
