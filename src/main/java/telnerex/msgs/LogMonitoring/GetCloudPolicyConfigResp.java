/*
 * Reply that wraps one cloud policy config. getConfig() creates an empty config when none is set,
 * while getConfig(false) returns null, which tells an absent config from an empty one.
 */
package telnerex.msgs.LogMonitoring;

/**
 * Message class GetCloudPolicyConfigResp of the LogMonitoring subsystem.
 */
public class GetCloudPolicyConfigResp {

	private CloudPolicyConfig config;

	public CloudPolicyConfig getConfig() {
		return getConfig(true);
	}

	public CloudPolicyConfig getConfig(boolean create) {
		if (config == null && create) {
			config = new CloudPolicyConfig();
		}
		return config;
	}

	public void setConfig(CloudPolicyConfig config) {
		this.config = config;
	}
}
