package telnerex.msgs.App;

/**
 * Message class AzureResourceManager of the App subsystem.
 */
public class AzureResourceManager {

	private String serverName;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
