package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class Azure of the App subsystem.
 */
public class Azure {

	private UserPassword credentials;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public UserPassword getCredentials() {
		return credentials;
	}

	public UserPassword getCredentials(boolean create) {
		if (credentials == null && create) {
			credentials = new UserPassword();
		}
		return credentials;
	}

	public void setCredentials(UserPassword credentials) {
		this.credentials = credentials;
	}
}
