/*
 * Combines web-server credentials, an online-search flag and a server URL. Only the credentials
 * object is created lazily, so the URL stays null and the flag false until set.
 */
package telnerex.msgs.App;

/**
 * Message class SpWebServerProperties of the App subsystem.
 */
public class SpWebServerProperties {

	private SpWebServerUserPassword spWebServerUserPassword;
	private boolean enableOnlineSearch;
	private String spWebServerUrl;

	public SpWebServerUserPassword getSpWebServerUserPassword() {
		return getSpWebServerUserPassword(true);
	}

	/**
	 * A newly created SpWebServerUserPassword has a null user name, password and confirmation,
	 * because those are plain String fields.
	 */
	public SpWebServerUserPassword getSpWebServerUserPassword(boolean create) {
		if (spWebServerUserPassword == null && create) {
			spWebServerUserPassword = new SpWebServerUserPassword();
		}
		return spWebServerUserPassword;
	}

	public void setSpWebServerUserPassword(SpWebServerUserPassword spWebServerUserPassword) {
		this.spWebServerUserPassword = spWebServerUserPassword;
	}

	public boolean getEnableOnlineSearch() {
		return enableOnlineSearch;
	}

	public void setEnableOnlineSearch(boolean enableOnlineSearch) {
		this.enableOnlineSearch = enableOnlineSearch;
	}

	public String getSpWebServerUrl() {
		return spWebServerUrl;
	}

	public void setSpWebServerUrl(String spWebServerUrl) {
		this.spWebServerUrl = spWebServerUrl;
	}
}
