package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class NetworkThrottle of the App subsystem.
 */
public class NetworkThrottle {

	private boolean throttle;
	private Object enableThrottle;
	private List<Object> clientGroupList = new ArrayList<Object>();
	private List<Object> clientList = new ArrayList<Object>();
	private Object inheritedFromClientGroup;

	public boolean getThrottle() {
		return throttle;
	}

	public void setThrottle(boolean throttle) {
		this.throttle = throttle;
	}

	public Object getEnableThrottle() {
		return enableThrottle;
	}

	public void setEnableThrottle(Object enableThrottle) {
		this.enableThrottle = enableThrottle;
	}

	public List<Object> getClientGroupList() {
		return clientGroupList;
	}

	public List<Object> getClientList() {
		return clientList;
	}

	public Object getInheritedFromClientGroup() {
		return inheritedFromClientGroup;
	}

	public void setInheritedFromClientGroup(Object inheritedFromClientGroup) {
		this.inheritedFromClientGroup = inheritedFromClientGroup;
	}
}
