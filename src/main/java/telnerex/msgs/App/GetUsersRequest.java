/*
 * Request with a ListPropertyLevels level, null until set, and a UserEntity. getUser() creates the
 * entity on first call, while getUser(false) returns null until one exists.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.UserEntity;

/**
 * Message class GetUsersRequest of the App subsystem.
 */
@Id(100)
@TagId(1)
public class GetUsersRequest {

	private ListPropertyLevels level;
	private UserEntity user;

	public ListPropertyLevels getLevel() {
		return level;
	}

	public void setLevel(ListPropertyLevels level) {
		this.level = level;
	}

	public UserEntity getUser() {
		return getUser(true);
	}

	public UserEntity getUser(boolean create) {
		if (user == null && create) {
			user = new UserEntity();
		}
		return user;
	}

	public void setUser(UserEntity user) {
		this.user = user;
	}
}
