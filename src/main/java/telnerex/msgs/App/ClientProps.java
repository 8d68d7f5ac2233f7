package telnerex.msgs.App;

/**
 * Message class ClientProps of the App subsystem.
 */
public class ClientProps {

	private boolean snapBackupMAInstalled;
	private Boolean isVirtualClient;
	private SpWebServerProperties spWebServerProperties;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public boolean getSnapBackupMAInstalled() {
		return snapBackupMAInstalled;
	}

	public void setSnapBackupMAInstalled(boolean snapBackupMAInstalled) {
		this.snapBackupMAInstalled = snapBackupMAInstalled;
	}

	public boolean getIsVirtualClient() {
		return isVirtualClient != null ? isVirtualClient : false;
	}

	public Boolean getIsVirtualClient(boolean create) {
		if (isVirtualClient == null && create) {
			isVirtualClient = false;
		}
		return isVirtualClient;
	}

	public void setIsVirtualClient(boolean isVirtualClient) {
		this.isVirtualClient = isVirtualClient;
	}

	public SpWebServerProperties getSpWebServerProperties() {
		return spWebServerProperties;
	}

	public SpWebServerProperties getSpWebServerProperties(boolean create) {
		if (spWebServerProperties == null && create) {
			spWebServerProperties = new SpWebServerProperties();
		}
		return spWebServerProperties;
	}

	public void setSpWebServerProperties(SpWebServerProperties spWebServerProperties) {
		this.spWebServerProperties = spWebServerProperties;
	}
}
