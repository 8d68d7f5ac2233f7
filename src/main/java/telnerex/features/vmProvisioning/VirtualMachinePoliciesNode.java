/*
 * Builds the Virtual Machine Policies node, whose only child is the lab policies node, loaded
 * before it is added. Its two menu entries open the lab policy wizard for a new VMware or
 * Microsoft lab template, and any other action goes to the base node.
 */
package telnerex.features.vmProvisioning;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.component.dock.IContext;
import telnerex.features.FeatureStringBank;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CvEntities.VMAllocationPolicyType;
import telnerex.treenode.CommNetTreeNode;

/**
 * The virtual machine policies of the policies node: the virtual lab policies under it, and
 * New Virtual Lab Policy (VMware or Hyper-V) in its menu.
 */
public class VirtualMachinePoliciesNode extends CommNetTreeNode {

	public VirtualMachinePoliciesNode(IContext context) {
		super(context, VmProvisioningStringBank.Virtual_Machine_Policies.getI18n(), true);
	}

	public static VirtualMachinePoliciesNode getInstance(IContext context) {
		return CommCellFactory.instance(context).createInstance(VirtualMachinePoliciesNode.class);
	}

	public void loadFromServer() {
		VMLabPoliciesNode labs = VMLabPoliciesNode.getInstance(getContext());
		labs.repopulate();
		add(labs);
		releaseLock();
	}

	public String[] getPopupStrings() {
		return new String[] { VmProvisioningStringBank.New_VMware_Lab_Policy.getI18n(), VmProvisioningStringBank.New_Hyper_V_Lab_Policy.getI18n() };
	}

	/**
	 * Actions are matched by their localized labels, the same texts that getPopupStrings returns.
	 */
	public void menuAction(String action) {
		VMAllocationPolicyType type;
		if (VmProvisioningStringBank.New_VMware_Lab_Policy.getI18n().equals(action))
			type = VMAllocationPolicyType.VMW_BACKUP_LABTEMPLATE;
		else if (VmProvisioningStringBank.New_Hyper_V_Lab_Policy.getI18n().equals(action))
			type = VMAllocationPolicyType.MICROSOFT_BACKUP_LABTEMPLATE;
		else {
			super.menuAction(action);
			return;
		}
		VMProvisioningWizardDialog dialog = new VMProvisioningWizardDialog(BaseFrame.instance(), FeatureStringBank.VirtualLabPolicy.getI18n(), true, 530, 460);
		// Id -1 and no policy start a new policy; the controller sets an id only when it is above
		// 0.
		VMRestoreAsLabWizardController controller = new VMRestoreAsLabWizardController(-1, type, null, false);
		// The lab policies node does the save on Finish, which clears its cache and refreshes it.
		controller.initPageVectors(dialog, VMLabPoliciesNode.getInstance(getContext()));
		controller.addPages();
		dialog.setWizardController(controller);
		dialog.setVisible(true);
	}
}
