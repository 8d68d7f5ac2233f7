package telnerex.msgs.App;

import telnerex.msgs.CvEntities.Credentials;

/**
 * Message class AzureResourceManager of the App subsystem.
 */
public class AzureResourceManager {

	private String serverName;
	private Credentials credentials;
	private String tenantId;
	private String subscriptionId;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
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

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}
}
