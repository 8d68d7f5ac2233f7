package telnerex.msgs.databrowse;

/**
 * Message class SPDataPathContents of the databrowse subsystem.
 */
public class SPDataPathContents {
	/**
	 * Null until set.
	 */
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
