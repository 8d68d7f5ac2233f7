package telnerex.msgs.Ida;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.Common.VSVendor;

/**
 * Message class GetVMAllocationPoliciesReq of the Ida subsystem: the VM allocation (virtual lab)
 * policies, of one vendor when vendor is set.
 */
@Id(3)
@TagId(27)
public class GetVMAllocationPoliciesReq {

	private VSVendor vendor;

	/**
	 * This is a plain getter that returns null while unset and creates nothing on read.
	 */
	public VSVendor getVendor() {
		return vendor;
	}

	public void setVendor(VSVendor vendor) {
		this.vendor = vendor;
	}
}
