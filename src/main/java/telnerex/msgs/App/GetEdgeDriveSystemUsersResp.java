package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.UserEntity;

/**
 * Message class GetEdgeDriveSystemUsersResp of the App subsystem.
 */
public class GetEdgeDriveSystemUsersResp {

	/**
	 * Never null; callers append users to the returned live list.
	 */
	private List<UserEntity> userList = new ArrayList<UserEntity>();

	public List<UserEntity> getUserList() {
		return userList;
	}
}
