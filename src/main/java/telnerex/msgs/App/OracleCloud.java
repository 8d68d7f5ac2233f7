package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class OracleCloud of the App subsystem.
 */
public class OracleCloud {

	private UserPassword credentials;
	private String serverName;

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

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
