/*
 * One HTTP server entry: its URL and whether it is public. The flag stays null until it is set,
 * and getIsPublic then reports false.
 */
package telnerex.msgs.EVGui;

/**
 * Message class MetricsTieringHttpServer of the EVGui subsystem.
 */
public class MetricsTieringHttpServer {
	private Boolean isPublic;
	private String httpServerURL;

	public boolean getIsPublic() {
		return isPublic != null ? isPublic : false;
	}

	public void setIsPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}

	public String getHttpServerURL() {
		return httpServerURL;
	}

	public void setHttpServerURL(String httpServerURL) {
		this.httpServerURL = httpServerURL;
	}
}
