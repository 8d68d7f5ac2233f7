package telnerex.components;

/**
 * A path separated by forward slashes (Unix).
 */
public class SlashStringPath extends StringPath {

	public SlashStringPath(String path, String separator) {
		super(path, separator == null ? "/" : separator, UNIX_PATH, hasWildCard(path));
	}
}
