package telnerex.components;

/**
 * A network share path (\\server\share\...).
 */
public class UncStringPath extends StringPath {

	/** An empty path, for the XML decoding of the messages that carry paths. */
	UncStringPath() {
		this("", false);
	}

	public UncStringPath(String path, boolean wildCard) {
		super(path, "\\", UNC_PATH, wildCard);
	}

	/** @return The server of the path. */
	public String getServer() {
		// Leading backslashes are optional: "\\srv\share\x" and "srv\share" both give "srv". A
		// path with no further backslash is all server.
		String s = path.startsWith("\\\\") ? path.substring(2) : path;
		int i = s.indexOf('\\');
		return i < 0 ? s : s.substring(0, i);
	}
}
