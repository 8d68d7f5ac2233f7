/*
 * Two independent string endpoints, an active directory endpoint and a key vault endpoint. Both
 * are null until set, and no format check is made.
 */
package telnerex.msgs.App;

/**
 * Message class Endpoints of the App subsystem.
 */
public class Endpoints {

	private String activeDirectoryEndpoint;
	private String keyVaultEndpoint;

	public String getActiveDirectoryEndpoint() {
		return activeDirectoryEndpoint;
	}

	public void setActiveDirectoryEndpoint(String activeDirectoryEndpoint) {
		this.activeDirectoryEndpoint = activeDirectoryEndpoint;
	}

	public String getKeyVaultEndpoint() {
		return keyVaultEndpoint;
	}

	public void setKeyVaultEndpoint(String keyVaultEndpoint) {
		this.keyVaultEndpoint = keyVaultEndpoint;
	}
}
