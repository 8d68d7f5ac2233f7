package telnerex.msgs.TMMsg;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.Ida.VMOpReq;

/**
 * Message class VMProvisioningOption of the TMMsg subsystem.
 */
public class VMProvisioningOption {
	/**
	 * Starts empty and has no setter. Callers fill the returned list in place, and the list is
	 * never null.
	 */
	private List<VMOpReq> virtualMachineOption = new ArrayList<VMOpReq>();

	public List<VMOpReq> getVirtualMachineOption() {
		return virtualMachineOption;
	}
}
