/*
 * Pairs a WebAppType with a URL string; both fields stay null until set, and neither setter checks
 * its argument.
 */
package telnerex.msgs.App;

/**
 * Message class WebAppUrlInfo of the App subsystem.
 */
public class WebAppUrlInfo {

	private WebAppType webAppType;
	private String url;

	public WebAppType getWebAppType() {
		return webAppType;
	}

	public void setWebAppType(WebAppType webAppType) {
		this.webAppType = webAppType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
