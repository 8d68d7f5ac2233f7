/*
 * Holds a server name, credentials, and tenant and subscription ids for an Azure resource manager.
 * Credentials are built on first read; the strings stay null until set.
 */
package telnerex.msgs.App;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class AzureResourceManager of the App subsystem.
 */
public class AzureResourceManager {

	private String serverName;
	private UserPassword credentials;
	private String tenantId;
	private String subscriptionId;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public UserPassword getCredentials() {
		// The no-argument form never returns null; it creates and keeps a UserPassword.
		return getCredentials(true);
	}

	/**
	 * With create false a null field is left alone and returned as null.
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
