package telnerex.ida.common.ContentIndexPolicy;

import telnerex.ida.filesystem.RetentionPolicyDetails;
import telnerex.msgs.CvEntities.ConfigurationPolicyEntity;
import telnerex.msgs.Ida.ConfigurationPolicyType;

/**
 * Hands the association tree the configuration policy it is built for; one of the two details is
 * set, the other is null.
 */
public interface ConfigurationPolicyDetailProvider {

	/**
	 * Null when the policy is a retention policy; callers check which of the two is set.
	 */
	CIPolicyDetails getCIPolicyDetails();

	RetentionPolicyDetails getRetentionPolicyDetails();

	/** A configuration policy: its entity and its type. */
	class Policy {
		/**
		 * Set only by the constructor and never changed, since there are no setters.
		 */
		private ConfigurationPolicyEntity policyEntity;
		private ConfigurationPolicyType policyType;

		public Policy(ConfigurationPolicyEntity policyEntity, ConfigurationPolicyType policyType) {
			this.policyEntity = policyEntity;
			this.policyType = policyType;
		}

		public ConfigurationPolicyEntity getPolicyEntity() {
			return policyEntity;
		}

		public ConfigurationPolicyType getPolicyType() {
			return policyType;
		}
	}
}
