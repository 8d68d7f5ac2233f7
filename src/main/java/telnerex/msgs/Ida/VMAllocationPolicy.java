/*
 * Describes one VM allocation policy: id, name, description, data center, policy type and vendor.
 * Unlike most classes here, the id is a primitive int, so it reads 0 until set and has no separate
 * unset state. A second constructor fills a new instance from another by way of the XML encoder
 * and decoder.
 */
package telnerex.msgs.Ida;

import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.VMAllocationPolicyType;

/**
 * Message class VMAllocationPolicy of the Ida subsystem.
 */
public class VMAllocationPolicy {
	private int vmAllocPolicyId;
	private String vmAllocPolicyName;
	private String description;
	private String dataCenter;
	private VMAllocationPolicyType type;
	private VSVendor vendor;

	/**
	 * Leaves every field at its Java default: the id is 0 and every reference is null.
	 */
	public VMAllocationPolicy() {
	}

	/**
	 * A deep copy of other, made through its XML form.
	 */
	public VMAllocationPolicy(VMAllocationPolicy other) {
		// Encodes other first, then decodes that form into this instance, which starts with its
		// field defaults.
		XMLDecoder.decode(XMLEncoder.encode(other), this);
	}

	public int getVmAllocPolicyId() {
		return vmAllocPolicyId;
	}

	public void setVmAllocPolicyId(int vmAllocPolicyId) {
		this.vmAllocPolicyId = vmAllocPolicyId;
	}

	public String getVmAllocPolicyName() {
		return vmAllocPolicyName;
	}

	public void setVmAllocPolicyName(String vmAllocPolicyName) {
		this.vmAllocPolicyName = vmAllocPolicyName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDataCenter() {
		return dataCenter;
	}

	public void setDataCenter(String dataCenter) {
		this.dataCenter = dataCenter;
	}

	public VMAllocationPolicyType getType() {
		return type;
	}

	public void setType(VMAllocationPolicyType type) {
		this.type = type;
	}

	public VSVendor getVendor() {
		return vendor;
	}

	public void setVendor(VSVendor vendor) {
		this.vendor = vendor;
	}
}
