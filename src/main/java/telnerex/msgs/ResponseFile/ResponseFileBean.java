/*
 * Groups the client entries and hardware config of a response file. The client list starts empty
 * and is filled in place. getHwconfig() creates an empty HwConfig when unset, while
 * getHwconfig(false) returns null.
 */
package telnerex.msgs.ResponseFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class ResponseFileBean of the ResponseFile subsystem.
 */
public class ResponseFileBean {
	private List<ClientInfo> clients = new ArrayList<ClientInfo>();
	private HwConfig hwconfig;

	public List<ClientInfo> getClients() {
		return clients;
	}

	public HwConfig getHwconfig() {
		return getHwconfig(true);
	}

	public HwConfig getHwconfig(boolean create) {
		if (create && hwconfig == null) {
			hwconfig = new HwConfig();
		}
		return hwconfig;
	}

	public void setHwconfig(HwConfig hwconfig) {
		this.hwconfig = hwconfig;
	}
}
