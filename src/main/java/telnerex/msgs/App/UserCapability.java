/*
 * Wraps one user entity: getUser() builds an empty UserEntity on first read, while getUser(false)
 * returns the stored reference, which is null if unset.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.UserEntity;

/**
 * Message class UserCapability of the App subsystem.
 */
public class UserCapability {

	private UserEntity user;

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
