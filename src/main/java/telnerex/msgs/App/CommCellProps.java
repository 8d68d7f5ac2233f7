/*
 * Aggregates the properties of a CommCell into nine optional nested objects, from its entity and
 * general info through security, activity control, firewall, network throttle and registry keys.
 * Each no-argument getter delegates to its create variant with true, which creates and stores a
 * default instance when the field is null, so the first read changes the object and later reads
 * return that same instance. The create variant with false reports absence as null without side
 * effects, and setters replace the instance outright, null included.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.CommCellEntity;

/**
 * Message class CommCellProps of the App subsystem.
 */
public class CommCellProps {

	private CommCellEntity commCellEntity;
	/**
	 * Of type CommCellGeneralProps, which carries a host name and a description.
	 */
	private CommCellGeneralProps generalInfo;
	private VersionPropertiesInfo versionPropertiesInfo;
	private SecurityInfo securityInfo;
	/**
	 * Uses the same EntityActivityControl type that ClientProps holds for a client, but each
	 * object owns its own instance.
	 */
	private EntityActivityControl commCellActivityControlInfo;
	private AdvanceFeatureInfo advanceFeatureInfo;
	private FireWallConfiguration firewallConfigurationInfo;
	private NetworkThrottle networkThrottleInfo;
	private RegistryKeysInfo registryKeysInfo;

	/**
	 * The first call on a fresh object creates an empty CommCellEntity; a second call returns that
	 * one, not a new one.
	 */
	public CommCellEntity getCommCellEntity() {
		return getCommCellEntity(true);
	}

	public CommCellEntity getCommCellEntity(boolean create) {
		if (commCellEntity == null && create) {
			commCellEntity = new CommCellEntity();
		}
		return commCellEntity;
	}

	/**
	 * Setting null clears the field, and the next no-argument get then creates a new empty entity
	 * in its place.
	 */
	public void setCommCellEntity(CommCellEntity commCellEntity) {
		this.commCellEntity = commCellEntity;
	}

	public CommCellGeneralProps getGeneralInfo() {
		return getGeneralInfo(true);
	}

	public CommCellGeneralProps getGeneralInfo(boolean create) {
		if (generalInfo == null && create) {
			generalInfo = new CommCellGeneralProps();
		}
		return generalInfo;
	}

	public void setGeneralInfo(CommCellGeneralProps generalInfo) {
		this.generalInfo = generalInfo;
	}

	public VersionPropertiesInfo getVersionPropertiesInfo() {
		return getVersionPropertiesInfo(true);
	}

	public VersionPropertiesInfo getVersionPropertiesInfo(boolean create) {
		if (versionPropertiesInfo == null && create) {
			versionPropertiesInfo = new VersionPropertiesInfo();
		}
		return versionPropertiesInfo;
	}

	public void setVersionPropertiesInfo(VersionPropertiesInfo versionPropertiesInfo) {
		this.versionPropertiesInfo = versionPropertiesInfo;
	}

	public SecurityInfo getSecurityInfo() {
		return getSecurityInfo(true);
	}

	public SecurityInfo getSecurityInfo(boolean create) {
		if (securityInfo == null && create) {
			securityInfo = new SecurityInfo();
		}
		return securityInfo;
	}

	public void setSecurityInfo(SecurityInfo securityInfo) {
		this.securityInfo = securityInfo;
	}

	public EntityActivityControl getCommCellActivityControlInfo() {
		return getCommCellActivityControlInfo(true);
	}

	public EntityActivityControl getCommCellActivityControlInfo(boolean create) {
		if (commCellActivityControlInfo == null && create) {
			commCellActivityControlInfo = new EntityActivityControl();
		}
		return commCellActivityControlInfo;
	}

	public void setCommCellActivityControlInfo(EntityActivityControl commCellActivityControlInfo) {
		this.commCellActivityControlInfo = commCellActivityControlInfo;
	}

	public AdvanceFeatureInfo getAdvanceFeatureInfo() {
		return getAdvanceFeatureInfo(true);
	}

	public AdvanceFeatureInfo getAdvanceFeatureInfo(boolean create) {
		if (advanceFeatureInfo == null && create) {
			advanceFeatureInfo = new AdvanceFeatureInfo();
		}
		return advanceFeatureInfo;
	}

	/**
	 * Replaces the instance outright; an instance obtained earlier from the getter is no longer
	 * attached to this object.
	 */
	public void setAdvanceFeatureInfo(AdvanceFeatureInfo advanceFeatureInfo) {
		this.advanceFeatureInfo = advanceFeatureInfo;
	}

	public FireWallConfiguration getFirewallConfigurationInfo() {
		return getFirewallConfigurationInfo(true);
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
		return getNetworkThrottleInfo(true);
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
		return getRegistryKeysInfo(true);
	}

	/**
	 * Example: on a new object getRegistryKeysInfo(false) yields null, getRegistryKeysInfo() then
	 * creates one, and a further call with false returns that instance.
	 */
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
