package telnerex.msgs.databrowse;

/**
 * Message class BrowseSession of the databrowse subsystem.
 */
public class BrowseSession {
	/**
	 * Null until set; there is no generated default.
	 */
	private String sessionId;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
