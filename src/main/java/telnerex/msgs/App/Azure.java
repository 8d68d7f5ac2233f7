package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class Azure of the App subsystem.
 */
public class Azure {

	private UserPassword credentials;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	public UserPassword getCredentials() {
		return getCredentials(true);
	}

	/**
	 * Returns null only when unset and create is false. Otherwise it returns the stored
	 * credentials, created empty on first need.
	 */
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
