package telnerex.features.complience;

import telnerex.cte.component.dock.IContext;

/**
 * Builds the compliance part of the CommCell tree.
 */
public final class ComplianceUtils {

	private ComplianceUtils() {
	}

	/**
	 * A new node each call, which then becomes the one CompliancePolicyNode's getters return.
	 */
	public static CompliancePolicyNode createCompliancePolicyNode(IContext context) {
		return new CompliancePolicyNode(context);
	}
}
