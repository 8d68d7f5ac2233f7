/*
 * Reply listing users and user groups. Both lists exist from construction and have no setters, so
 * callers fill or read the returned lists in place.
 */
package telnerex.msgs.Api;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.App.UserOrGroupDetails;

/**
 * Message class GetAllCreatedUsersAndGroupsResponse of the Api subsystem.
 */
public class GetAllCreatedUsersAndGroupsResponse {
	private List<UserOrGroupDetails> users = new ArrayList<UserOrGroupDetails>();
	private List<UserOrGroupDetails> userGroups = new ArrayList<UserOrGroupDetails>();

	public List<UserOrGroupDetails> getUsers() {
		return users;
	}

	public List<UserOrGroupDetails> getUserGroups() {
		return userGroups;
	}
}
