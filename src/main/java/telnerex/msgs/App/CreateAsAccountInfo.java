package telnerex.msgs.App;

import telnerex.msgs.CvEntities.Credentials;
import telnerex.msgs.CvEntities.UserGroupEntity;

/**
 * Message class CreateAsAccountInfo of the App subsystem.
 */
public class CreateAsAccountInfo {

	private Credentials user;
	private UserGroupEntity userGroup;

	public Credentials getUser() {
		return user;
	}

	public Credentials getUser(boolean create) {
		if (user == null && create) {
			user = new Credentials();
		}
		return user;
	}

	public void setUser(Credentials user) {
		this.user = user;
	}

	public UserGroupEntity getUserGroup() {
		return userGroup;
	}

	public UserGroupEntity getUserGroup(boolean create) {
		if (userGroup == null && create) {
			userGroup = new UserGroupEntity();
		}
		return userGroup;
	}

	public void setUserGroup(UserGroupEntity userGroup) {
		this.userGroup = userGroup;
	}
}
