package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.ClientGroupEntity;

/**
 * Message class EntityNetworkThrottle of the App subsystem.
 */
public class EntityNetworkThrottle {

	private List<ClientEntity> clientList = new ArrayList<ClientEntity>();
	private List<ClientGroupEntity> clientGroupList = new ArrayList<ClientGroupEntity>();
	private ThrottleScheduleOptionList throttle;
	private boolean enableThrottle;

	public List<ClientEntity> getClientList() {
		return clientList;
	}

	public void setClientList(List<ClientEntity> clientList) {
		this.clientList = clientList;
	}

	public List<ClientGroupEntity> getClientGroupList() {
		return clientGroupList;
	}

	public void setClientGroupList(List<ClientGroupEntity> clientGroupList) {
		this.clientGroupList = clientGroupList;
	}

	public ThrottleScheduleOptionList getThrottle() {
		return throttle;
	}

	public ThrottleScheduleOptionList getThrottle(boolean create) {
		if (throttle == null && create) {
			throttle = new ThrottleScheduleOptionList();
		}
		return throttle;
	}

	public void setThrottle(ThrottleScheduleOptionList throttle) {
		this.throttle = throttle;
	}

	public boolean getEnableThrottle() {
		return enableThrottle;
	}

	public void setEnableThrottle(boolean enableThrottle) {
		this.enableThrottle = enableThrottle;
	}
}
