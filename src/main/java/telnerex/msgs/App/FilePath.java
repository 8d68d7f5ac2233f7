package telnerex.msgs.App;

/**
 * Message class FilePath of the App subsystem.
 */
public class FilePath {

	private String path;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
