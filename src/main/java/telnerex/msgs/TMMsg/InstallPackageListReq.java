/*
 * Request with three flags, a client entity and an OS type. The flags read false when unset, the
 * client is created on demand by the no-arg getter, and the OS type has no default.
 */
package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class InstallPackageListReq of the TMMsg subsystem.
 */
@Id(7)
@TagId(41)
public class InstallPackageListReq {
	private Boolean requestForUninstall;
	private Boolean includePackagesOfPhysicalNodes;
	private Boolean includeOnlyInstalledPackages;
	private ClientEntity clientEntity;
	private InstallOSType installOSType;

	/**
	 * An unset value reads false, so a fresh request reports false here until
	 * setRequestForUninstall(true) is called, and the same holds for the next two flags.
	 */
	public boolean getRequestForUninstall() {
		return requestForUninstall != null ? requestForUninstall : false;
	}

	public void setRequestForUninstall(boolean requestForUninstall) {
		this.requestForUninstall = requestForUninstall;
	}

	public boolean getIncludePackagesOfPhysicalNodes() {
		return includePackagesOfPhysicalNodes != null ? includePackagesOfPhysicalNodes : false;
	}

	public void setIncludePackagesOfPhysicalNodes(boolean includePackagesOfPhysicalNodes) {
		this.includePackagesOfPhysicalNodes = includePackagesOfPhysicalNodes;
	}

	public boolean getIncludeOnlyInstalledPackages() {
		return includeOnlyInstalledPackages != null ? includeOnlyInstalledPackages : false;
	}

	public void setIncludeOnlyInstalledPackages(boolean includeOnlyInstalledPackages) {
		this.includeOnlyInstalledPackages = includeOnlyInstalledPackages;
	}

	public ClientEntity getClientEntity() {
		return getClientEntity(true);
	}

	/**
	 * With create set to false, this returns the stored entity or null; the no-arg form passes
	 * true and allocates one when absent.
	 */
	public ClientEntity getClientEntity(boolean create) {
		if (create && clientEntity == null) {
			clientEntity = new ClientEntity();
		}
		return clientEntity;
	}

	public void setClientEntity(ClientEntity clientEntity) {
		this.clientEntity = clientEntity;
	}

	/**
	 * Returns null until set, so callers must handle null, unlike the boolean getters above.
	 */
	public InstallOSType getInstallOSType() {
		return installOSType;
	}

	public void setInstallOSType(InstallOSType installOSType) {
		this.installOSType = installOSType;
	}
}
