package telnerex.components;

/**
 * A backed-up item chosen for restore: its path, and the path shown for it.
 */
public class BackedupDataElement {
	private final String path;
	private String displayPath;

	public BackedupDataElement(String path) {
		this.path = path;
		// The display path starts as the path, and toString gives the display path, so lists show
		// that.
		this.displayPath = path;
	}

	public String getPath() {
		return path;
	}

	public String getDisplayPath() {
		return displayPath;
	}

	public void setDisplayPath(String displayPath) {
		this.displayPath = displayPath;
	}

	@Override
	public String toString() {
		return displayPath;
	}
}
