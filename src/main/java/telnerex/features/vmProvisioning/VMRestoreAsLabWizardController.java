package telnerex.features.vmProvisioning;

import telnerex.msgs.CvEntities.VMAllocationPolicyType;
import telnerex.msgs.Ida.VMAllocationPolicy;

/**
 * The lab policy wizard started from a restore as a virtual lab, when no lab policy exists yet.
 */
public class VMRestoreAsLabWizardController extends VMLabWizardController {

	/**
	 * Adds nothing to its parent; the dialog's Finish check matches it as a VMLabWizardController.
	 */
	public VMRestoreAsLabWizardController(int policyId, VMAllocationPolicyType type, VMAllocationPolicy policy, boolean isEdit) {
		super(policyId, type, policy, isEdit);
	}
}
