package telnerex.msgs.App;

/**
 * Message class AzureInstance of the App subsystem.
 */
public class AzureInstance {

	/**
	 * Stored as given and null until set. No URL parsing or validation happens here.
	 */
	private String hostURL;

	public String getHostURL() {
		return hostURL;
	}

	public void setHostURL(String hostURL) {
		this.hostURL = hostURL;
	}
}
