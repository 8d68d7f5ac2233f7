package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetUsersResponse of the App subsystem.
 */
public class GetUsersResponse {

	private List<UserInfo> users = new ArrayList<UserInfo>();

	public List<UserInfo> getUsers() {
		return users;
	}

	/**
	 * Swaps the list; references taken earlier keep the old one.
	 */
	public void setUsers(List<UserInfo> users) {
		this.users = users;
	}
}
