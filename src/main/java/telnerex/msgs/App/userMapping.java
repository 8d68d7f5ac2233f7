/*
 * Links a user string taken from a token to a local UserEntity. getLocaluser() creates and stores
 * an empty UserEntity on first call, while getLocaluser(false) returns null when none was set.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.UserEntity;

/**
 * Message class userMapping of the App subsystem.
 */
public class userMapping {

	private String userfromToken;
	private UserEntity localuser;

	public String getUserfromToken() {
		return userfromToken;
	}

	public void setUserfromToken(String userfromToken) {
		this.userfromToken = userfromToken;
	}

	public UserEntity getLocaluser() {
		return getLocaluser(true);
	}

	public UserEntity getLocaluser(boolean create) {
		if (localuser == null && create) {
			localuser = new UserEntity();
		}
		return localuser;
	}

	public void setLocaluser(UserEntity localuser) {
		this.localuser = localuser;
	}
}
