/*
 * Throttle settings: a schedule option list, an enable flag, and lists of client groups, clients
 * and inherited-from client groups. The schedule list is created lazily. The three lists start
 * empty.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.ClientGroupEntity;

/**
 * Message class NetworkThrottle of the App subsystem.
 */
public class NetworkThrottle {

	private ThrottleScheduleOptionList throttle;
	/**
	 * Defaults to false; this class does not link it to whether a throttle schedule is set.
	 */
	private boolean enableThrottle;
	private List<ClientGroupEntity> clientGroupList = new ArrayList<ClientGroupEntity>();
	private List<ClientEntity> clientList = new ArrayList<ClientEntity>();
	/**
	 * Has no setter, unlike the client and group lists, so it can only be changed through the
	 * returned list.
	 */
	private List<ClientGroupEntity> inheritedFromClientGroup = new ArrayList<ClientGroupEntity>();

	/**
	 * Never returns null, because it creates and stores an empty ThrottleScheduleOptionList when
	 * needed.
	 */
	public ThrottleScheduleOptionList getThrottle() {
		return getThrottle(true);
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

	public List<ClientGroupEntity> getClientGroupList() {
		return clientGroupList;
	}

	/**
	 * Replaces the list; a null argument is kept and later returned by the getter.
	 */
	public void setClientGroupList(List<ClientGroupEntity> clientGroupList) {
		this.clientGroupList = clientGroupList;
	}

	public List<ClientEntity> getClientList() {
		return clientList;
	}

	public void setClientList(List<ClientEntity> clientList) {
		this.clientList = clientList;
	}

	public List<ClientGroupEntity> getInheritedFromClientGroup() {
		return inheritedFromClientGroup;
	}
}
