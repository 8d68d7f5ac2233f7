/*
 * Names a web server by name, id and host name on top of the generic fields; the id reads 0 until
 * set.
 */
package telnerex.msgs.CvEntities;

/**
 * Message class WebServerEntity of the CvEntities subsystem.
 */
public class WebServerEntity extends GenericEntity {
	private String webServerName;
	private Integer webServerId;
	private String webServerHostName;

	public String getWebServerName() {
		return webServerName;
	}

	public void setWebServerName(String webServerName) {
		this.webServerName = webServerName;
	}

	/**
	 * Unset and 0 look the same here, and no create-getter exists to tell them apart.
	 */
	public int getWebServerId() {
		return webServerId != null ? webServerId : 0;
	}

	public void setWebServerId(int webServerId) {
		this.webServerId = webServerId;
	}

	public String getWebServerHostName() {
		return webServerHostName;
	}

	public void setWebServerHostName(String webServerHostName) {
		this.webServerHostName = webServerHostName;
	}
}
