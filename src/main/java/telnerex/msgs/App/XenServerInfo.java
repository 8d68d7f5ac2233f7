package telnerex.msgs.App;

import telnerex.msgs.CvEntities.Credentials;

/**
 * Message class XenServerInfo of the App subsystem.
 */
public class XenServerInfo {

	private Object serverName;
	private Credentials credentials;

	public Object getServerName() {
		return serverName;
	}

	public void setServerName(Object serverName) {
		this.serverName = serverName;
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
}
