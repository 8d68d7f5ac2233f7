package telnerex.features.vmProvisioning;

import telnerex.cte.component.wizard.DefaultWizardController;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.VMAllocationPolicyType;
import telnerex.msgs.Ida.VMAllocationPolicy;

/**
 * Runs the virtual lab policy wizard: builds its pages for the dialog, fills them from the policy
 * being edited, and on Finish saves the policy through the lab policies node.
 */
public class VMLabWizardController extends DefaultWizardController {
	protected final VMAllocationPolicyType type;
	protected final VMAllocationPolicy policy;
	protected VMProvisioningWizardDialog dialog;
	protected VMLabPoliciesNode policiesNode;
	protected VMProvisioningWizardPage generalPage;

	public VMLabWizardController(int policyId, VMAllocationPolicyType type, VMAllocationPolicy policy, boolean isEdit) {
		super(isEdit ? 1 : 0, policy);
		this.type = type;
		// The edits below go to this new object, not to the caller's policy.
		this.policy = policy != null ? new VMAllocationPolicy(policy) : new VMAllocationPolicy();
		// A positive id replaces the policy's own; -1 or 0 keeps it, and id 0 later means Add.
		if (policyId > 0)
			this.policy.setVmAllocPolicyId(policyId);
	}

	/** The dialog the pages go in, and the node that saves the policy. */
	public void initPageVectors(VMProvisioningWizardDialog dialog, VMLabPoliciesNode policiesNode) {
		// Call before addPages, which builds its page for this dialog, and before finish, which
		// saves through this node.
		this.dialog = dialog;
		this.policiesNode = policiesNode;
	}

	public void addPages() {
		generalPage = new VMProvisioningWizardPage(dialog, VmProvisioningStringBank.General.getI18n());
		generalPage.setPolicyName(policy.getVmAllocPolicyName());
		generalPage.setDescription(policy.getDescription());
		generalPage.setDataCenter(policy.getDataCenter());
		addPage(generalPage);
	}

	/** The vendor of the policy type. */
	protected VSVendor getVendor() {
		// Every type other than the Hyper-V lab template maps to VMware.
		return type == VMAllocationPolicyType.MICROSOFT_BACKUP_LABTEMPLATE ? VSVendor.MICROSOFT : VSVendor.VMW;
	}

	/** Saves the policy as the pages describe it; false keeps the wizard open. */
	public boolean finish() {
		// Before addPages there is no page to read, so Finish is refused.
		if (generalPage == null || !generalPage.checkValid())
			return false;
		policy.setVmAllocPolicyName(generalPage.getPolicyName());
		policy.setDescription(generalPage.getDescription());
		policy.setDataCenter(generalPage.getDataCenter());
		// Type and vendor come from the controller, not the page.
		policy.setType(type);
		policy.setVendor(getVendor());
		return policiesNode != null && policiesNode.savePolicy(policy);
	}
}
