/*
 * Wraps one user group entity: getGroup() builds an empty UserGroupEntity on first read, and
 * getGroup(false) returns null when none was set or built.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.UserGroupEntity;

/**
 * Message class UserGroupCapability of the App subsystem.
 */
public class UserGroupCapability {

	private UserGroupEntity group;

	public UserGroupEntity getGroup() {
		return getGroup(true);
	}

	public UserGroupEntity getGroup(boolean create) {
		if (group == null && create) {
			group = new UserGroupEntity();
		}
		return group;
	}

	public void setGroup(UserGroupEntity group) {
		this.group = group;
	}
}
