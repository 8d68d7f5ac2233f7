package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class UserAuthentication of the App subsystem.
 */
public class UserAuthentication {

	private UserPassword userAccount;
	private boolean useLocalSystemAccount;
	private boolean overrideGlobalAuthentication;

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
