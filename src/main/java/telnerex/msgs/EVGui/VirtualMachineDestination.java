package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class VirtualMachineDestination of the EVGui subsystem.
 */
public class VirtualMachineDestination {
	/**
	 * There is no setter, so the list is never null and is filled through getHostInfo.
	 */
	private List<VMHostInfo> hostInfo = new ArrayList<VMHostInfo>();

	public List<VMHostInfo> getHostInfo() {
		return hostInfo;
	}
}
