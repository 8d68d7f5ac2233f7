/*
 * Holds VirtualApp entries in a list that starts empty. Callers add through getVirtualApps or
 * replace the list with setVirtualApps.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetVirtualAppsResp of the App subsystem.
 */
public class GetVirtualAppsResp {

	private List<VirtualApp> virtualApps = new ArrayList<VirtualApp>();

	public List<VirtualApp> getVirtualApps() {
		return virtualApps;
	}

	public void setVirtualApps(List<VirtualApp> virtualApps) {
		this.virtualApps = virtualApps;
	}
}
