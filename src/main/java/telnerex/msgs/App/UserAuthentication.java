/*
 * Holds authentication settings: a user account created on demand, and two flags for using the
 * local system account and for overriding global authentication.
 */
package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class UserAuthentication of the App subsystem.
 */
public class UserAuthentication {

	private UserPassword userAccount;
	/**
	 * Both flags stay false until set.
	 */
	private boolean useLocalSystemAccount;
	private boolean overrideGlobalAuthentication;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	public UserPassword getUserAccount() {
		return getUserAccount(true);
	}

	/**
	 * Passing false returns null when no account was set or built, so a caller can check for an
	 * account without leaving the empty UserPassword that getUserAccount() creates.
	 */
	public UserPassword getUserAccount(boolean create) {
		if (userAccount == null && create) {
			userAccount = new UserPassword();
		}
		return userAccount;
	}

	public void setUserAccount(UserPassword userAccount) {
		this.userAccount = userAccount;
	}

	public boolean getUseLocalSystemAccount() {
		return useLocalSystemAccount;
	}

	public void setUseLocalSystemAccount(boolean useLocalSystemAccount) {
		this.useLocalSystemAccount = useLocalSystemAccount;
	}

	public boolean getOverrideGlobalAuthentication() {
		return overrideGlobalAuthentication;
	}

	public void setOverrideGlobalAuthentication(boolean overrideGlobalAuthentication) {
		this.overrideGlobalAuthentication = overrideGlobalAuthentication;
	}
}
