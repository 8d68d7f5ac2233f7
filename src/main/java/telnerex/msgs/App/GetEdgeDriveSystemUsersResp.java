package telnerex.msgs.App;

/**
 * Message class GetEdgeDriveSystemUsersResp of the App subsystem.
 */
public class GetEdgeDriveSystemUsersResp {

	private Object userList;

	public Object getUserList() {
		return userList;
	}

	public void setUserList(Object userList) {
		this.userList = userList;
	}
}
