/*
 * Request that sends one cloud policy config, tagged id 3 under tag 31 like the other
 * LogMonitoring requests. getConfig() creates an empty config when unset, while getConfig(false)
 * returns null.
 */
package telnerex.msgs.LogMonitoring;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SetCloudPolicyConfigReq of the LogMonitoring subsystem.
 */
@Id(3)
@TagId(31)
public class SetCloudPolicyConfigReq {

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
