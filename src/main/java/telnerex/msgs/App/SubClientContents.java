package telnerex.msgs.App;

/**
 * Message class SubClientContents of the App subsystem.
 */
public class SubClientContents {

	/**
	 * May be null; no path format is checked here.
	 */
	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
