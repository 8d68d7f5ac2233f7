/*
 * Holds an HTTP port, an HTTPS port and a boolean flag, isHttpPort. Both ports read 0 and the flag
 * reads false while they are unset.
 */
package telnerex.msgs.EVGui;

/**
 * Message class EmailIIsSettingsInfo of the EVGui subsystem.
 */
public class EmailIIsSettingsInfo {
	private Integer httpPort;
	private Integer httpsPort;
	private Boolean isHttpPort;

	public int getHttpPort() {
		return httpPort != null ? httpPort : 0;
	}

	public void setHttpPort(int httpPort) {
		this.httpPort = httpPort;
	}

	public int getHttpsPort() {
		return httpsPort != null ? httpsPort : 0;
	}

	public void setHttpsPort(int httpsPort) {
		this.httpsPort = httpsPort;
	}

	/**
	 * False is returned both when the flag was set to false and when it was never set.
	 */
	public boolean getIsHttpPort() {
		return isHttpPort != null ? isHttpPort : false;
	}

	public void setIsHttpPort(boolean isHttpPort) {
		this.isHttpPort = isHttpPort;
	}
}
