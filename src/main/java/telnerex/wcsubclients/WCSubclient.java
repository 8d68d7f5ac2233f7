package telnerex.wcsubclients;

import java.util.ArrayList;

public class WCSubclient {

/**
 * Parse one argument (a Windows (or Unix?) path) in terms of
 * <code>WCBasename</code> objects.  Also separate the argument into
 * chars that directly represent characters and those that involve
 * wildcards.
 *
 * @param arg		the argument to analyze
 * @param isFileSpec	true if the path may contain wildcards
 * @return true if path could not be parsed
 */
public boolean add(String arg, boolean isFileSpec) {
	WCPath	newPath;

	// Each argument gets its own WCPath. Wildcards are allowed only in the last component, because
	// parse(arg) passes no dirWildCards.
	newPath = new WCPath(isFileSpec);
	if (newPath.parse(arg))
		return true;
	paths.add(newPath);
	return false;
}

public void reset() {
	paths.clear();
}

/**
 * Return whether my contents overlap.
 *
 * @param caseSensitive	true to compare case-sensitively
 * @param msg1		first <code>StringBuffer</code> that, on completion,
 *			may contain one "guilty" argument
 * @param msg2		second <code>StringBuffer</code> that, on completion,
 *			may contain the second guilty argument
 * @return true iff overlap exists
 */
public boolean overlaps(boolean caseSensitive, StringBuffer msg1,
	StringBuffer msg2) {
	int subPaths;
	int i, j;
	WCPath	path1, path2;

	subPaths = paths.size();
	// Both buffers are emptied first, so on a false return they are always empty.
	i = msg1.length();
	if (i != 0)
		msg1.delete(0, i);
	i = msg2.length();
	if (i != 0)
		msg2.delete(0, i);
	// Compares every unordered pair once, O(n^2), and stops at the first overlapping pair found in
	// list order.
	for (i = 0; i < subPaths - 1; i++) {
		path1 = (WCPath) paths.get(i);
		for (j = i + 1; j < subPaths; j++) {
			path2 = (WCPath) paths.get(j);
			if (path1.overlaps(path2, caseSensitive)) {
				msg1.append(path1.getPath());
				msg2.append(path2.getPath());
				return true;
			}
		}
	}
	return false;
}

public ArrayList getPaths() {
	// Returns the live list, so changes made by callers alter this subclient's paths.
	return paths;
}

private ArrayList paths = new ArrayList();
private char escape = '\\';
}
