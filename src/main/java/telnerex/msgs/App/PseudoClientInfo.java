/*
 * Describes a pseudo-client by a client type and an app type, plus two property blocks: one for
 * SharePoint and one for distributed cluster instances. The two blocks follow the lazy pattern,
 * where the no-argument getter creates an empty block if the field is null and the overload given
 * false returns null. Code that only inspects a block should use the false overload so that it
 * does not add one. The two type fields have no such getter and stay null until set.
 */
package telnerex.msgs.App;

/**
 * Message class PseudoClientInfo of the App subsystem.
 */
public class PseudoClientInfo {

	/**
	 * After one read through the no-argument getter this field is non-null for the life of the
	 * object, so a later getSharepointPseudoClientProperties(false) no longer reports it as
	 * absent.
	 */
	private SharepointPseudoClientProperties sharepointPseudoClientProperties;
	private ClientType clientType;
	private ClientAppType clientAppType;
	private DistributedClusterInstanceProperties distributedClusterInstanceProperties;

	public SharepointPseudoClientProperties getSharepointPseudoClientProperties() {
		return getSharepointPseudoClientProperties(true);
	}

	public SharepointPseudoClientProperties getSharepointPseudoClientProperties(boolean create) {
		if (sharepointPseudoClientProperties == null && create) {
			sharepointPseudoClientProperties = new SharepointPseudoClientProperties();
		}
		return sharepointPseudoClientProperties;
	}

	public void setSharepointPseudoClientProperties(SharepointPseudoClientProperties sharepointPseudoClientProperties) {
		this.sharepointPseudoClientProperties = sharepointPseudoClientProperties;
	}

	public ClientType getClientType() {
		return clientType;
	}

	public void setClientType(ClientType clientType) {
		this.clientType = clientType;
	}

	public ClientAppType getClientAppType() {
		return clientAppType;
	}

	public void setClientAppType(ClientAppType clientAppType) {
		this.clientAppType = clientAppType;
	}

	public DistributedClusterInstanceProperties getDistributedClusterInstanceProperties() {
		return getDistributedClusterInstanceProperties(true);
	}

	public DistributedClusterInstanceProperties getDistributedClusterInstanceProperties(boolean create) {
		if (distributedClusterInstanceProperties == null && create) {
			distributedClusterInstanceProperties = new DistributedClusterInstanceProperties();
		}
		return distributedClusterInstanceProperties;
	}

	public void setDistributedClusterInstanceProperties(DistributedClusterInstanceProperties distributedClusterInstanceProperties) {
		this.distributedClusterInstanceProperties = distributedClusterInstanceProperties;
	}
}
