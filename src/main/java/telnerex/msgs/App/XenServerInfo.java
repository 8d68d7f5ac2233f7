package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class XenServerInfo of the App subsystem.
 */
public class XenServerInfo {

	private String serverName;
	private UserPassword credentials;

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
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
