package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class UserAuthentication of the App subsystem.
 */
public class UserAuthentication {

	private UserPassword userAccount;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public UserPassword getUserAccount() {
		return userAccount;
	}

	public UserPassword getUserAccount(boolean create) {
		if (userAccount == null && create) {
			userAccount = new UserPassword();
		}
		return userAccount;
	}

	public void setUserAccount(UserPassword userAccount) {
		this.userAccount = userAccount;
	}
}
