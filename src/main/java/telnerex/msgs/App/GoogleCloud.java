package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class GoogleCloud of the App subsystem.
 */
public class GoogleCloud {

	private UserPassword credentials;
	private String serviceAccountId;
	private String serverName;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	/**
	 * Never returns null: an unset credentials field gets a new UserPassword, kept for later
	 * reads.
	 */
	public UserPassword getCredentials() {
		return getCredentials(true);
	}

	/**
	 * Pass false to check for credentials without creating them; serviceAccountId and serverName
	 * have no such default.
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

	public String getServiceAccountId() {
		return serviceAccountId;
	}

	public void setServiceAccountId(String serviceAccountId) {
		this.serviceAccountId = serviceAccountId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
