package telnerex.msgs.App;

import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.CredentialEntity;
import telnerex.msgs.CvEntities.StoragePolicyEntity;
import telnerex.msgs.EVGui.AmazonInstanceInfo;

/**
 * Message class VirtualServerInstanceInfo of the App subsystem.
 */
public class VirtualServerInstanceInfo {

	private VSVendor vsInstanceType;
	private VMWareVendor vmwareVendor;
	private StoragePolicyEntity dataArchiveGroup;
	private XenServer xenServer;
	private HyperV hyperV;
	private RhevInfo rhevInfo;
	private OracleVMInfo oracleVMInfo;
	private AmazonInstanceInfo amazonInstanceInfo;
	private AliBabaCloud aliBabaCloud;
	private OpenStack openStack;
	private Azure azure;
	private AzureResourceManager azureResourceManager;
	private Docker docker;
	private OracleCloud oracleCloud;
	private GoogleCloud googleCloud;
	private AssociatedClients associatedClients;
	private VCloudInstanceInfo VCloudInstanceInfo;
	private CredentialEntity virtualServerCredentialinfo;
	private OracleCloudInfrastructure oracleCloudInfrastructure;

	public VSVendor getVsInstanceType() {
		return vsInstanceType;
	}

	public void setVsInstanceType(VSVendor vsInstanceType) {
		this.vsInstanceType = vsInstanceType;
	}

	public VMWareVendor getVmwareVendor() {
		return vmwareVendor;
	}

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
		return dataArchiveGroup;
	}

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
		return xenServer;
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
		return hyperV;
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
		return rhevInfo;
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
		return oracleVMInfo;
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
		return amazonInstanceInfo;
	}

	public AmazonInstanceInfo getAmazonInstanceInfo(boolean create) {
		if (amazonInstanceInfo == null && create) {
			amazonInstanceInfo = new AmazonInstanceInfo();
		}
		return amazonInstanceInfo;
	}

	public void setAmazonInstanceInfo(AmazonInstanceInfo amazonInstanceInfo) {
		this.amazonInstanceInfo = amazonInstanceInfo;
	}

	public AliBabaCloud getAliBabaCloud() {
		return aliBabaCloud;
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

	public OpenStack getOpenStack() {
		return openStack;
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

	public Azure getAzure() {
		return azure;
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

	public AzureResourceManager getAzureResourceManager() {
		return azureResourceManager;
	}

	public AzureResourceManager getAzureResourceManager(boolean create) {
		if (azureResourceManager == null && create) {
			azureResourceManager = new AzureResourceManager();
		}
		return azureResourceManager;
	}

	public void setAzureResourceManager(AzureResourceManager azureResourceManager) {
		this.azureResourceManager = azureResourceManager;
	}

	public Docker getDocker() {
		return docker;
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
		return oracleCloud;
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

	public GoogleCloud getGoogleCloud() {
		return googleCloud;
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

	public AssociatedClients getAssociatedClients() {
		return associatedClients;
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
		return VCloudInstanceInfo;
	}

	public VCloudInstanceInfo getVCloudInstanceInfo(boolean create) {
		if (VCloudInstanceInfo == null && create) {
			VCloudInstanceInfo = new VCloudInstanceInfo();
		}
		return VCloudInstanceInfo;
	}

	public void setVCloudInstanceInfo(VCloudInstanceInfo VCloudInstanceInfo) {
		this.VCloudInstanceInfo = VCloudInstanceInfo;
	}

	public CredentialEntity getVirtualServerCredentialinfo() {
		return virtualServerCredentialinfo;
	}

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
		return oracleCloudInfrastructure;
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
}
