package telnerex.msgs.App;

/**
 * Message class FilePath of the App subsystem.
 */
public class FilePath {

	/**
	 * Null until setPath is called; no getter supplies a default.
	 */
	private String path;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
