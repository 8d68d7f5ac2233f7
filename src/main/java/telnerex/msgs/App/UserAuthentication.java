package telnerex.msgs.App;

/**
 * Message class UserAuthentication of the App subsystem.
 */
public class UserAuthentication {

	private UserAccount userAccount;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public UserAccount getUserAccount() {
		return userAccount;
	}

	public UserAccount getUserAccount(boolean create) {
		if (userAccount == null && create) {
			userAccount = new UserAccount();
		}
		return userAccount;
	}

	public void setUserAccount(UserAccount userAccount) {
		this.userAccount = userAccount;
	}
}
