package telnerex.ida.xChange;

import telnerex.components.StringPath;

/**
 * A mailbox path as a restore request names it; a path found by a search carries the search time as ":time:path".
 */
public class XmbFullPath extends StringPath {

	private final String path;
	private final String findTime;

	public XmbFullPath(String text) {
		// The split is repeated in a static helper because super must be called before any
		// statement of the constructor.
		super(pathOf(text), "\\");
		// Only text starting with ':' and holding a second ':' is split. For example ":1234:\a\b"
		// gives find time "1234" and path "\a\b", and "::x" gives an empty find time. Other text,
		// null included, is the path as given.
		if (text != null && text.startsWith(":") && text.indexOf(':', 1) > 0) {
			int end = text.indexOf(':', 1);
			findTime = text.substring(1, end);
			path = text.substring(end + 1);
		} else {
			findTime = null;
			path = text;
		}
	}

	private static String pathOf(String text) {
		if (text != null && text.startsWith(":") && text.indexOf(':', 1) > 0) {
			return text.substring(text.indexOf(':', 1) + 1);
		}
		return text;
	}

	@Override
	public String getPath() {
		return path;
	}

	/** The search time, null when the path was not found by a search. */
	public String getFindTime() {
		return findTime;
	}

	public String toString() {
		return path;
	}
}
