package telnerex.components;

/**
 * A path separated by forward slashes (Unix).
 */
public class SlashStringPath extends StringPath {

	/** An empty path, for the XML decoding of the messages that carry paths. */
	SlashStringPath() {
		// Package-private, for the XML decoding only; other code passes a path.
		this("", "/");
	}

	public SlashStringPath(String path, String separator) {
		// A null separator becomes "/"; the wildcard flag is worked out from the path itself.
		super(path, separator == null ? "/" : separator, UNIX_PATH, hasWildCard(path));
	}
}
