/*
 * Fetches VM allocation policies through request, keeps only the two lab template types, and
 * caches them in policies under the object's lock. loadFromServer always asks again and adds one
 * leaf per policy. savePolicy sends an add or modify, then clears the cache and refreshes the
 * node. request turns server error codes and exceptions into an error message and a null reply.
 */
package telnerex.features.vmProvisioning;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.VMAllocationPolicyType;
import telnerex.msgs.Ida.GetVMAllocationPoliciesReq;
import telnerex.msgs.Ida.GetVMAllocationPoliciesResp;
import telnerex.msgs.Ida.VMAllocationPolicy;
import telnerex.msgs.Ida.VMAllocationPolicyOperationReq;
import telnerex.net.XMLServerObject;
import telnerex.treenode.CommNetTreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The virtual lab policies of the CommCell (the VM allocation policies made for restores as a
 * lab), asked from the server once and kept until a refresh or a save.
 */
public class VMLabPoliciesNode extends CommNetTreeNode {
	/**
	 * Null means not yet fetched or cleared by a save; otherwise it holds the last filtered list.
	 */
	private List<VMAllocationPolicy> policies;

	public VMLabPoliciesNode(IContext context) {
		super(context, VmProvisioningStringBank.Virtual_Lab_Policies.getI18n(), true);
	}

	public static VMLabPoliciesNode getInstance(IContext context) {
		return CommCellFactory.instance(context).createInstance(VMLabPoliciesNode.class);
	}

	public void loadFromServer() {
		for (VMAllocationPolicy policy : getRestoreLabPolicies(true))
			add(new CommNetTreeNode(getContext(), policy.getVmAllocPolicyId(), policy.getVmAllocPolicyName(), false));
		releaseLock();
	}

	/** Every lab policy; refresh asks the server again. */
	public synchronized List<VMAllocationPolicy> getRestoreLabPolicies(boolean refresh) {
		// A failed request still caches an empty list, so later calls without refresh return it
		// until the next refresh or save.
		if (policies == null || refresh) {
			List<VMAllocationPolicy> found = new ArrayList<VMAllocationPolicy>();
			Object reply = request(new GetVMAllocationPoliciesReq());
			if (reply instanceof GetVMAllocationPoliciesResp) {
				for (VMAllocationPolicy policy : ((GetVMAllocationPoliciesResp) reply).getPolicies())
					if (policy.getType() == VMAllocationPolicyType.VMW_BACKUP_LABTEMPLATE
							|| policy.getType() == VMAllocationPolicyType.MICROSOFT_BACKUP_LABTEMPLATE)
						found.add(policy);
			}
			policies = found;
		}
		return policies;
	}

	/** The lab policies of one vendor. */
	public List<VMAllocationPolicy> getRestoreLabPolicies(VSVendor vendor, boolean refresh) {
		List<VMAllocationPolicy> list = new ArrayList<VMAllocationPolicy>();
		for (VMAllocationPolicy policy : getRestoreLabPolicies(refresh))
			if (policy.getVendor() == vendor)
				list.add(policy);
		return list;
	}

	/** Adds (id 0) or saves the policy; the list is asked again after a save. */
	public boolean savePolicy(VMAllocationPolicy policy) {
		VMAllocationPolicyOperationReq req = new VMAllocationPolicyOperationReq();
		// An id of 0 marks a new policy and sends ADD; any other id sends MODIFY.
		req.setOperation(policy.getVmAllocPolicyId() == 0 ? OperationType.ADD : OperationType.MODIFY);
		req.setPolicy(policy);
		Object reply = request(req);
		// A null reply means request has already shown the error; the cache is kept, and false
		// tells the wizard to stay open.
		if (reply == null)
			return false;
		synchronized (this) {
			// Clearing the cache before refresh makes the next read of the list ask the server
			// again.
			policies = null;
		}
		refresh(null);
		return true;
	}

	private Object request(Object req) {
		try {
			Object reply = XMLServerObject.getInstance(getContext()).requestServer(req);
			// Only a GenericResp with a non-zero error code counts as a failure here; any other
			// reply is returned as it is.
			if (reply instanceof GenericResp && ((GenericResp) reply).getErrorCode() != 0) {
				Utilities.showErrorMessage(((GenericResp) reply).getErrorMessage());
				return null;
			}
			return reply;
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "VM allocation policy request failed: ", e });
			Utilities.showErrorMessage(e.getMessage());
			return null;
		}
	}
}
