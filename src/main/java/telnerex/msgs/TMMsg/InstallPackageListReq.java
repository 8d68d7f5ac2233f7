package telnerex.msgs.TMMsg;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class InstallPackageListReq of the TMMsg subsystem.
 */
public class InstallPackageListReq {
	private Boolean requestForUninstall;
	private Boolean includePackagesOfPhysicalNodes;
	private Boolean includeOnlyInstalledPackages;
	private ClientEntity clientEntity;
	private InstallOSType installOSType;

	public boolean getRequestForUninstall() {
		return requestForUninstall != null ? requestForUninstall : false;
	}

	public void setRequestForUninstall(Boolean requestForUninstall) {
		this.requestForUninstall = requestForUninstall;
	}

	public boolean getIncludePackagesOfPhysicalNodes() {
		return includePackagesOfPhysicalNodes != null ? includePackagesOfPhysicalNodes : false;
	}

	public void setIncludePackagesOfPhysicalNodes(Boolean includePackagesOfPhysicalNodes) {
		this.includePackagesOfPhysicalNodes = includePackagesOfPhysicalNodes;
	}

	public boolean getIncludeOnlyInstalledPackages() {
		return includeOnlyInstalledPackages != null ? includeOnlyInstalledPackages : false;
	}

	public void setIncludeOnlyInstalledPackages(Boolean includeOnlyInstalledPackages) {
		this.includeOnlyInstalledPackages = includeOnlyInstalledPackages;
	}

	public ClientEntity getClientEntity() {
		return getClientEntity(true);
	}

	public ClientEntity getClientEntity(boolean create) {
		if (create && clientEntity == null) {
			clientEntity = new ClientEntity();
		}
		return clientEntity;
	}

	public void setClientEntity(ClientEntity clientEntity) {
		this.clientEntity = clientEntity;
	}

	public InstallOSType getInstallOSType() {
		return installOSType;
	}

	public void setInstallOSType(InstallOSType installOSType) {
		this.installOSType = installOSType;
	}
}
