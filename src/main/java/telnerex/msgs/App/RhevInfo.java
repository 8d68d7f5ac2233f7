/*
 * Holds one set of credentials. getCredentials() creates an empty one on first read, and
 * getCredentials(false) returns null instead when none was set.
 */
package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class RhevInfo of the App subsystem.
 */
public class RhevInfo {

	private UserPassword credentials;

	public UserPassword getCredentials() {
		return getCredentials(true);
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
