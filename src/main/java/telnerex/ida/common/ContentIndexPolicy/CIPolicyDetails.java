/*
 * Keeps, in final fields, the context, configuration policy and IDA configuration policy type
 * passed to the constructor, and returns each unchanged through its getter.
 */
package telnerex.ida.common.ContentIndexPolicy;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.Ida.IDAConfigurationPolicyType;

/**
 * A content indexing configuration policy and the CommCell it belongs to.
 */
public class CIPolicyDetails {

	private final IContext context;
	private final ConfigurationPolicyDetailProvider.Policy policy;
	private final IDAConfigurationPolicyType idaConfigurationPolicyType;

	/**
	 * Stores the arguments as given with no null checks, so a getter returns null wherever null
	 * was passed.
	 */
	public CIPolicyDetails(IContext context, ConfigurationPolicyDetailProvider.Policy policy, IDAConfigurationPolicyType type) {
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
