package telnerex.msgs.App;

import telnerex.msgs.CvEntities.CommCellEntity;

/**
 * Message class CommCellProps of the App subsystem.
 */
public class CommCellProps {

	private CommCellEntity commCellEntity;
	private Object generalInfo;
	private Object versionPropertiesInfo;
	private Object securityInfo;
	private CommCellActivityControlInfo commCellActivityControlInfo;
	private Object advanceFeatureInfo;
	private FireWallConfiguration firewallConfigurationInfo;
	private NetworkThrottle networkThrottleInfo;
	private RegistryKeysInfo registryKeysInfo;

	public CommCellEntity getCommCellEntity() {
		return commCellEntity;
	}

	public CommCellEntity getCommCellEntity(boolean create) {
		if (commCellEntity == null && create) {
			commCellEntity = new CommCellEntity();
		}
		return commCellEntity;
	}

	public void setCommCellEntity(CommCellEntity commCellEntity) {
		this.commCellEntity = commCellEntity;
	}

	public Object getGeneralInfo() {
		return generalInfo;
	}

	public void setGeneralInfo(Object generalInfo) {
		this.generalInfo = generalInfo;
	}

	public Object getVersionPropertiesInfo() {
		return versionPropertiesInfo;
	}

	public void setVersionPropertiesInfo(Object versionPropertiesInfo) {
		this.versionPropertiesInfo = versionPropertiesInfo;
	}

	public Object getSecurityInfo() {
		return securityInfo;
	}

	public void setSecurityInfo(Object securityInfo) {
		this.securityInfo = securityInfo;
	}

	public CommCellActivityControlInfo getCommCellActivityControlInfo() {
		return commCellActivityControlInfo;
	}

	public CommCellActivityControlInfo getCommCellActivityControlInfo(boolean create) {
		if (commCellActivityControlInfo == null && create) {
			commCellActivityControlInfo = new CommCellActivityControlInfo();
		}
		return commCellActivityControlInfo;
	}

	public void setCommCellActivityControlInfo(CommCellActivityControlInfo commCellActivityControlInfo) {
		this.commCellActivityControlInfo = commCellActivityControlInfo;
	}

	public Object getAdvanceFeatureInfo() {
		return advanceFeatureInfo;
	}

	public void setAdvanceFeatureInfo(Object advanceFeatureInfo) {
		this.advanceFeatureInfo = advanceFeatureInfo;
	}

	public FireWallConfiguration getFirewallConfigurationInfo() {
		return firewallConfigurationInfo;
	}

	public FireWallConfiguration getFirewallConfigurationInfo(boolean create) {
		if (firewallConfigurationInfo == null && create) {
			firewallConfigurationInfo = new FireWallConfiguration();
		}
		return firewallConfigurationInfo;
	}

	public void setFirewallConfigurationInfo(FireWallConfiguration firewallConfigurationInfo) {
		this.firewallConfigurationInfo = firewallConfigurationInfo;
	}

	public NetworkThrottle getNetworkThrottleInfo() {
		return networkThrottleInfo;
	}

	public NetworkThrottle getNetworkThrottleInfo(boolean create) {
		if (networkThrottleInfo == null && create) {
			networkThrottleInfo = new NetworkThrottle();
		}
		return networkThrottleInfo;
	}

	public void setNetworkThrottleInfo(NetworkThrottle networkThrottleInfo) {
		this.networkThrottleInfo = networkThrottleInfo;
	}

	public RegistryKeysInfo getRegistryKeysInfo() {
		return registryKeysInfo;
	}

	public RegistryKeysInfo getRegistryKeysInfo(boolean create) {
		if (registryKeysInfo == null && create) {
			registryKeysInfo = new RegistryKeysInfo();
		}
		return registryKeysInfo;
	}

	public void setRegistryKeysInfo(RegistryKeysInfo registryKeysInfo) {
		this.registryKeysInfo = registryKeysInfo;
	}
}
