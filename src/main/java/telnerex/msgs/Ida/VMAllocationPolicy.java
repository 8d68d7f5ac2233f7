package telnerex.msgs.Ida;

import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;

/**
 * Message class VMAllocationPolicy of the Ida subsystem.
 */
public class VMAllocationPolicy {
	public VMAllocationPolicy() {
	}

	/**
	 * A deep copy of other, made through its XML form.
	 */
	public VMAllocationPolicy(VMAllocationPolicy other) {
		XMLDecoder.decode(XMLEncoder.encode(other), this);
	}
}
