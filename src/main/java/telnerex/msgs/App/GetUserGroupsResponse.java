/*
 * Holds GroupInfo entries in a list that starts empty. Callers add through getUserGroups or
 * replace the whole list with setUserGroups.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetUserGroupsResponse of the App subsystem.
 */
public class GetUserGroupsResponse {

	private List<GroupInfo> userGroups = new ArrayList<GroupInfo>();

	public List<GroupInfo> getUserGroups() {
		return userGroups;
	}

	public void setUserGroups(List<GroupInfo> userGroups) {
		this.userGroups = userGroups;
	}
}
