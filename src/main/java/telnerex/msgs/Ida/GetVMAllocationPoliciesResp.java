package telnerex.msgs.Ida;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetVMAllocationPoliciesResp of the Ida subsystem.
 */
public class GetVMAllocationPoliciesResp {

	/**
	 * There is no setter, so the list starts empty and is never null.
	 */
	private List<VMAllocationPolicy> policies = new ArrayList<VMAllocationPolicy>();

	public List<VMAllocationPolicy> getPolicies() {
		return policies;
	}
}
