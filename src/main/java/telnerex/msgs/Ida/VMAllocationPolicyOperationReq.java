package telnerex.msgs.Ida;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.Common.OperationType;

/**
 * Message class VMAllocationPolicyOperationReq of the Ida subsystem: adds, modifies or deletes a
 * VM allocation policy; answered by an App GenericResp.
 */
@Id(4)
@TagId(27)
public class VMAllocationPolicyOperationReq {

	private OperationType operation;
	private VMAllocationPolicy policy;

	public OperationType getOperation() {
		return operation;
	}

	public void setOperation(OperationType operation) {
		this.operation = operation;
	}

	/**
	 * Never returns null: a missing policy is created and kept, so a plain read also adds an empty
	 * policy to the request.
	 */
	public VMAllocationPolicy getPolicy() {
		return getPolicy(true);
	}

	/**
	 * With create false this returns null when no policy is set, which is how to test for one.
	 */
	public VMAllocationPolicy getPolicy(boolean create) {
		if (policy == null && create) {
			policy = new VMAllocationPolicy();
		}
		return policy;
	}

	public void setPolicy(VMAllocationPolicy policy) {
		this.policy = policy;
	}
}
