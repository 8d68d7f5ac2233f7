package telnerex.msgs.App;

import telnerex.msgs.CvEntities.Credentials;

/**
 * Message class GoogleCloud of the App subsystem.
 */
public class GoogleCloud {

	private Credentials credentials;
	private String serviceAccountId;
	private String serverName;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public Credentials getCredentials() {
		return credentials;
	}

	public Credentials getCredentials(boolean create) {
		if (credentials == null && create) {
			credentials = new Credentials();
		}
		return credentials;
	}

	public void setCredentials(Credentials credentials) {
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
