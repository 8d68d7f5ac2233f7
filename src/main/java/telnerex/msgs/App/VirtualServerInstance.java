/*
 * Gathers the settings of one virtual server instance: an instance type, one optional block per
 * hypervisor or cloud vendor, associated clients, a credential, an archive storage policy and a
 * default media agent. Every field except the instance type uses the same on-demand pattern: the
 * no-argument getter builds and keeps an empty object on first read, the boolean overload with
 * false returns null when nothing was set or built, and the setter stores any reference, null
 * included. Reading a block through its no-argument getter therefore leaves it non-null, so code
 * that checks which vendor blocks are present should call the false overloads.
 */
package telnerex.msgs.App;

import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.CredentialEntity;
import telnerex.msgs.CvEntities.MediaAgentEntity;
import telnerex.msgs.CvEntities.StoragePolicyEntity;

/**
 * Message class VirtualServerInstance of the App subsystem.
 */
public class VirtualServerInstance {

	private AzureResourceManager azureResourceManager;
	/**
	 * The only field with plain accessors. It stays null until set, and nothing in this class ties
	 * it to which vendor blocks are filled.
	 */
	private VSVendor vsInstanceType;
	private GoogleCloud googleCloud;
	private Azure azure;
	private AliBabaCloud aliBabaCloud;
	private VMWareVendor vmwareVendor;
	private StoragePolicyEntity dataArchiveGroup;
	private XenServer xenServer;
	private HyperV hyperV;
	private RhevInfo rhevInfo;
	private OracleVMInfo oracleVMInfo;
	private AmazonInstanceInfo amazonInstanceInfo;
	private OpenStack openStack;
	private Docker docker;
	private OracleCloud oracleCloud;
	private AssociatedClients associatedClients;
	/**
	 * This field shares its name with its type. In the accessors below, the bare name in tests and
	 * assignments refers to the field, while the name after new refers to the class.
	 */
	private VCloudInstanceInfo VCloudInstanceInfo;
	private CredentialEntity virtualServerCredentialinfo;
	private OracleCloudInfrastructure oracleCloudInfrastructure;
	private MediaAgentEntity defaultFBRUnixMediaAgent;

	public AzureResourceManager getAzureResourceManager() {
		return getAzureResourceManager(true);
	}

	/**
	 * Passing true on an unset field creates an empty AzureResourceManager and keeps it, so later
	 * reads return that same object; passing false returns null instead.
	 */
	public AzureResourceManager getAzureResourceManager(boolean create) {
		if (azureResourceManager == null && create) {
			azureResourceManager = new AzureResourceManager();
		}
		return azureResourceManager;
	}

	/**
	 * Setting null clears the block, but the next no-argument read builds a fresh empty one.
	 */
	public void setAzureResourceManager(AzureResourceManager azureResourceManager) {
		this.azureResourceManager = azureResourceManager;
	}

	public VSVendor getVsInstanceType() {
		return vsInstanceType;
	}

	public void setVsInstanceType(VSVendor vsInstanceType) {
		this.vsInstanceType = vsInstanceType;
	}

	public GoogleCloud getGoogleCloud() {
		return getGoogleCloud(true);
	}

	public GoogleCloud getGoogleCloud(boolean create) {
		if (googleCloud == null && create) {
			googleCloud = new GoogleCloud();
		}
		return googleCloud;
	}

	public void setGoogleCloud(GoogleCloud googleCloud) {
		this.googleCloud = googleCloud;
	}

	public Azure getAzure() {
		return getAzure(true);
	}

	public Azure getAzure(boolean create) {
		if (azure == null && create) {
			azure = new Azure();
		}
		return azure;
	}

	public void setAzure(Azure azure) {
		this.azure = azure;
	}

	public AliBabaCloud getAliBabaCloud() {
		return getAliBabaCloud(true);
	}

	public AliBabaCloud getAliBabaCloud(boolean create) {
		if (aliBabaCloud == null && create) {
			aliBabaCloud = new AliBabaCloud();
		}
		return aliBabaCloud;
	}

	public void setAliBabaCloud(AliBabaCloud aliBabaCloud) {
		this.aliBabaCloud = aliBabaCloud;
	}

	public VMWareVendor getVmwareVendor() {
		return getVmwareVendor(true);
	}

	/**
	 * Follows the same rule as the other vendor blocks. VMWareVendor fires property change events
	 * from its own setters, but the setter for this field fires none.
	 */
	public VMWareVendor getVmwareVendor(boolean create) {
		if (vmwareVendor == null && create) {
			vmwareVendor = new VMWareVendor();
		}
		return vmwareVendor;
	}

	public void setVmwareVendor(VMWareVendor vmwareVendor) {
		this.vmwareVendor = vmwareVendor;
	}

	public StoragePolicyEntity getDataArchiveGroup() {
		return getDataArchiveGroup(true);
	}

	/**
	 * The archive storage policy entity is built empty on first read with true; with false it
	 * stays null until set.
	 */
	public StoragePolicyEntity getDataArchiveGroup(boolean create) {
		if (dataArchiveGroup == null && create) {
			dataArchiveGroup = new StoragePolicyEntity();
		}
		return dataArchiveGroup;
	}

	public void setDataArchiveGroup(StoragePolicyEntity dataArchiveGroup) {
		this.dataArchiveGroup = dataArchiveGroup;
	}

	public XenServer getXenServer() {
		return getXenServer(true);
	}

	public XenServer getXenServer(boolean create) {
		if (xenServer == null && create) {
			xenServer = new XenServer();
		}
		return xenServer;
	}

	public void setXenServer(XenServer xenServer) {
		this.xenServer = xenServer;
	}

	public HyperV getHyperV() {
		return getHyperV(true);
	}

	public HyperV getHyperV(boolean create) {
		if (hyperV == null && create) {
			hyperV = new HyperV();
		}
		return hyperV;
	}

	public void setHyperV(HyperV hyperV) {
		this.hyperV = hyperV;
	}

	public RhevInfo getRhevInfo() {
		return getRhevInfo(true);
	}

	public RhevInfo getRhevInfo(boolean create) {
		if (rhevInfo == null && create) {
			rhevInfo = new RhevInfo();
		}
		return rhevInfo;
	}

	public void setRhevInfo(RhevInfo rhevInfo) {
		this.rhevInfo = rhevInfo;
	}

	public OracleVMInfo getOracleVMInfo() {
		return getOracleVMInfo(true);
	}

	public OracleVMInfo getOracleVMInfo(boolean create) {
		if (oracleVMInfo == null && create) {
			oracleVMInfo = new OracleVMInfo();
		}
		return oracleVMInfo;
	}

	public void setOracleVMInfo(OracleVMInfo oracleVMInfo) {
		this.oracleVMInfo = oracleVMInfo;
	}

	public AmazonInstanceInfo getAmazonInstanceInfo() {
		return getAmazonInstanceInfo(true);
	}

	/**
	 * Follows the same rule: creation happens at most once while the field stays non-null, because
	 * later calls see the stored object.
	 */
	public AmazonInstanceInfo getAmazonInstanceInfo(boolean create) {
		if (amazonInstanceInfo == null && create) {
			amazonInstanceInfo = new AmazonInstanceInfo();
		}
		return amazonInstanceInfo;
	}

	public void setAmazonInstanceInfo(AmazonInstanceInfo amazonInstanceInfo) {
		this.amazonInstanceInfo = amazonInstanceInfo;
	}

	public OpenStack getOpenStack() {
		return getOpenStack(true);
	}

	public OpenStack getOpenStack(boolean create) {
		if (openStack == null && create) {
			openStack = new OpenStack();
		}
		return openStack;
	}

	public void setOpenStack(OpenStack openStack) {
		this.openStack = openStack;
	}

	public Docker getDocker() {
		return getDocker(true);
	}

	public Docker getDocker(boolean create) {
		if (docker == null && create) {
			docker = new Docker();
		}
		return docker;
	}

	public void setDocker(Docker docker) {
		this.docker = docker;
	}

	public OracleCloud getOracleCloud() {
		return getOracleCloud(true);
	}

	public OracleCloud getOracleCloud(boolean create) {
		if (oracleCloud == null && create) {
			oracleCloud = new OracleCloud();
		}
		return oracleCloud;
	}

	public void setOracleCloud(OracleCloud oracleCloud) {
		this.oracleCloud = oracleCloud;
	}

	public AssociatedClients getAssociatedClients() {
		return getAssociatedClients(true);
	}

	public AssociatedClients getAssociatedClients(boolean create) {
		if (associatedClients == null && create) {
			associatedClients = new AssociatedClients();
		}
		return associatedClients;
	}

	public void setAssociatedClients(AssociatedClients associatedClients) {
		this.associatedClients = associatedClients;
	}

	public VCloudInstanceInfo getVCloudInstanceInfo() {
		return getVCloudInstanceInfo(true);
	}

	public VCloudInstanceInfo getVCloudInstanceInfo(boolean create) {
		// Here the name on the left of the test and the assignment is the field, and the name
		// after new is the class.
		if (VCloudInstanceInfo == null && create) {
			VCloudInstanceInfo = new VCloudInstanceInfo();
		}
		return VCloudInstanceInfo;
	}

	public void setVCloudInstanceInfo(VCloudInstanceInfo VCloudInstanceInfo) {
		// The parameter hides the field of the same name, so this. is needed for the assignment to
		// reach the field.
		this.VCloudInstanceInfo = VCloudInstanceInfo;
	}

	public CredentialEntity getVirtualServerCredentialinfo() {
		return getVirtualServerCredentialinfo(true);
	}

	/**
	 * With false, returns null until a credential entity is set or built, so a caller can tell an
	 * absent credential from an empty one.
	 */
	public CredentialEntity getVirtualServerCredentialinfo(boolean create) {
		if (virtualServerCredentialinfo == null && create) {
			virtualServerCredentialinfo = new CredentialEntity();
		}
		return virtualServerCredentialinfo;
	}

	public void setVirtualServerCredentialinfo(CredentialEntity virtualServerCredentialinfo) {
		this.virtualServerCredentialinfo = virtualServerCredentialinfo;
	}

	public OracleCloudInfrastructure getOracleCloudInfrastructure() {
		return getOracleCloudInfrastructure(true);
	}

	public OracleCloudInfrastructure getOracleCloudInfrastructure(boolean create) {
		if (oracleCloudInfrastructure == null && create) {
			oracleCloudInfrastructure = new OracleCloudInfrastructure();
		}
		return oracleCloudInfrastructure;
	}

	public void setOracleCloudInfrastructure(OracleCloudInfrastructure oracleCloudInfrastructure) {
		this.oracleCloudInfrastructure = oracleCloudInfrastructure;
	}

	public MediaAgentEntity getDefaultFBRUnixMediaAgent() {
		return getDefaultFBRUnixMediaAgent(true);
	}

	/**
	 * Follows the same on-demand rule: true builds an empty MediaAgentEntity on first read, and
	 * false reports an unset value as null.
	 */
	public MediaAgentEntity getDefaultFBRUnixMediaAgent(boolean create) {
		if (defaultFBRUnixMediaAgent == null && create) {
			defaultFBRUnixMediaAgent = new MediaAgentEntity();
		}
		return defaultFBRUnixMediaAgent;
	}

	public void setDefaultFBRUnixMediaAgent(MediaAgentEntity defaultFBRUnixMediaAgent) {
		this.defaultFBRUnixMediaAgent = defaultFBRUnixMediaAgent;
	}
}
