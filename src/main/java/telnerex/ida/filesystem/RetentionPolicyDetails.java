/*
 * Holds a context, a policy and its configuration policy type. All three are set once in the
 * constructor and only read back.
 */
package telnerex.ida.filesystem;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.ContentIndexPolicy.ConfigurationPolicyDetailProvider;
import telnerex.msgs.Ida.IDAConfigurationPolicyType;

/**
 * A file system retention configuration policy and the CommCell it belongs to.
 */
public class RetentionPolicyDetails {

	private final IContext context;
	private final ConfigurationPolicyDetailProvider.Policy policy;
	/**
	 * None of the three values is checked for null.
	 */
	private final IDAConfigurationPolicyType idaConfigurationPolicyType;

	public RetentionPolicyDetails(IContext context, ConfigurationPolicyDetailProvider.Policy policy, IDAConfigurationPolicyType type) {
		this.context = context;
		this.policy = policy;
		this.idaConfigurationPolicyType = type;
	}

	public IContext getContext() {
		return context;
	}

	public ConfigurationPolicyDetailProvider.Policy getPolicy() {
		return policy;
	}

	public IDAConfigurationPolicyType getIDAConfigurationPolicyType() {
		return idaConfigurationPolicyType;
	}
}
