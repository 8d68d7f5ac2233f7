package telnerex.wcsubclients;

import java.util.ArrayList;

public class WCPath {

/**
 * Construct a new <code>WCPath</code> object.
 *
 * @param wildCard	true if arg may contain a '*' or other
 *		wildcard character
 */
public WCPath(boolean wildCard) {
	this.wildCard = wildCard;
}

/**
 * Construct a new <code>WCPath</code> object.
 */
public WCPath() {
}

/**
 * Remove stuff from a previous <code>parse</code> call.
 */
public void clean() {
	basenames.clear();
}

/**
 * Parse one argument (a Windows (or Unix?) path) in terms of
 * <code>WCBasename</code> objects.  Also separate the argument into
 * chars that directly represent characters and those that involve
 * wildcards.
 *
 * @param arg	the argument to analyze
 * @return true if path could not be parsed
 */
public boolean parse(String arg) {
	return parse(arg, false);
}

/**
 * Parse one argument (a Windows (or Unix?) path) in terms of
 * <code>WCBasename</code> objects.  Also separate the argument into
 * chars that directly represent characters and those that involve
 * wildcards.
 *
 * @param arg		the argument to analyze
 * @param dirWildCards	true to allow wildcards in the directory
 *			components as well as in the last component
 * @return true if path could not be parsed
 */
public boolean parse(String arg, boolean dirWildCards) {
	int lastDelimiter, end;
	boolean localWCFlag;
	StringBuffer fixedArg = new StringBuffer();
	WCBasename basename;

	// Only the last component may use the wildcard setting passed to the constructor; after the
	// first pass the flag becomes dirWildCards && wildCard for directory components.
	localWCFlag = wildCard;
	basenames.clear();
	savePath = arg;
	// A zero delimiter means the argument was empty, which is reported as a parse failure.
	delimiter = fixPath(arg, fixedArg);
	if (delimiter == 0)
		return true;
	fixedPath = fixedArg.toString();

	// The escape char is always the slash that is not the delimiter, so a backslash-delimited path
	// escapes with '/'.
	if (delimiter == '\\')
		escape = '/';
	else
		escape = '\\';

	// Starting from the end, pick off the basenames
	lastDelimiter = fixedArg.lastIndexOf(delimiter + "");
	// Components are taken from the right, so basenames holds the last component at index 0. The
	// loop stops when only the leading delimiter (or a drive spec) is left, or when the last char
	// is a delimiter.
	while (lastDelimiter != -1 && lastDelimiter != (end =
		fixedArg.length()) - 1) {
		basename = new WCBasename(localWCFlag);
		basename.setEscape(escape);
		localWCFlag = dirWildCards && wildCard;
		if (basename.parse(fixedArg.substring(lastDelimiter + 1, end)))
			return true;

		basenames.add(basename);
		// Cuts the parsed component and its delimiter off the buffer, so the next lastIndexOf
		// finds the parent's delimiter.
		fixedArg.delete(lastDelimiter, end);
		lastDelimiter = fixedArg.lastIndexOf(delimiter + "");
	}

	return false;
}

/**
 * Fix path in argument so that it is syntactically correct for
 * Windows.
 *
 * @param path		argument to check
 * @param fixedPath	StringBuffer to receive results of fixing, if any
 * @return delimiter	'\0' if the path is empty, else the delimiter
 *			char that was found or assumed
 */
public static char fixPath(String path, StringBuffer fixedPath) {
	char delimiter = 0, lastChar = 0, character, upper;
	int i = 0, j, pathlen, k;

	pathlen = path.length();
	k = fixedPath.length();
	if (k != 0)
		fixedPath.delete(0, k);
	if (pathlen == 0)
		return 0;
	character = path.charAt(0);
	// A bare drive such as "c:" becomes "\c:" with the original letter case kept. Anything else
	// two chars long, such as "1:", falls through to normal handling.
	if (pathlen == 2 && path.charAt(1) == ':') {		// A drive letter
		upper = character;
		if (upper >= 'a' && upper <= 'z')
			upper = (char)(upper + 'A' - 'a');
		if (upper >= 'A' && upper <= 'Z') {
			fixedPath.append('\\');
			fixedPath.append(character);
			fixedPath.append(':');	// the allowed drive spec
			return '\\';
		}
	}
	// A leading '/', '\', '.' or ',' becomes the delimiter and is consumed. Otherwise the first
	// slash after index 0 is used, and '\' is assumed when there is none, e.g. "a/b" gives "/a/b".
	if (character == '/' || character == '\\' || character == '.' ||
		character == ',') {
		delimiter = character;
		i++;
	} else {
		for (j = 1; j < pathlen; j++)
			if (path.charAt(j) == '/' || path.charAt(j) == '\\') {
				delimiter = path.charAt(j);
				break;
			}
		if (delimiter == 0)
			delimiter = '\\';
	}
	fixedPath.append(delimiter);
	lastChar = delimiter;

	// Copy argument, collapsing repeated delimiters
	for (; i < pathlen; lastChar = character) {
		// Only a delimiter that directly follows another delimiter is dropped, e.g. "\\a\\\\b"
		// becomes "\a\b".
		if ((character = path.charAt(i++)) == delimiter) {
			if (character != delimiter || lastChar == delimiter)
				continue;
		}
		fixedPath.append(character);
	}

	k = fixedPath.length();
	// A lone delimiter such as "\" is kept, so the result is never emptied.
	if (k <= 1 || fixedPath.charAt(k - 1) != delimiter)
		return delimiter;

	// Strip trailing delimiter
	fixedPath.delete(k - 1, k);
	return delimiter;
}

/**
 * Return true iff one WC argument could overlap another, comparing
 * components from the end of both paths. <p>
 *
 * Both <code>parse</code> methods need to be called before this
 * method is called.
 *
 * @param other		reference to argument to compare with
 * @param caseSensitive	true to compare case-sensitively
 * @return true if overlaps
 */
public boolean overlaps(WCPath other, boolean caseSensitive) {
	// basenames is stored last-first, so index size-1 is the first directory. Only the shorter
	// path's component count is compared, and two paths with no components always overlap.
	int i = basenames.size();
	int j = other.basenames.size() - 1;

	for (i--; i >= 0 && j >= 0; i--, j--) {
		if (!((WCBasename)basenames.get(i)).overlaps((WCBasename)
			other.basenames.get(j), caseSensitive))
			return false;
	}
	return true;
}

/**
 * Return true iff both paths have the same number of components and
 * overlap.
 *
 * @param other		reference to argument to compare with
 * @param caseSensitive	true to compare case-sensitively
 * @return true if matches
 */
public boolean matches(WCPath other, boolean caseSensitive) {
	if (basenames.size() != other.basenames.size())
		return false;
	return overlaps(other, caseSensitive);
}

/**
 * Return true iff an argument could "contain" another.  Return false
 * if the other argument has fewer components than this one.
 *
 * @param compareFrom	reference to path to compare from
 * @param caseSensitive	true to compare case-sensitively
 * @return true if could contain
 */
public boolean couldContain(WCPath compareFrom, boolean caseSensitive) {
	int len, otherLen, i;
	WCBasename basename, otherBasename;

	len = basenames.size();
	otherLen = compareFrom.basenames.size();
	// A pattern can contain only paths with at least as many components.
	if (otherLen < len)
		return false;

	// Degenerate case
	if (len == 0)
		return true;

	for (i = 0; i < otherLen; i++) {
		if (i >= len)
			return true;
		// Walks both lists in reverse, starting from the first directory component. Only this
		// path's last component needs full containment; the earlier components only need to
		// overlap.
		basename = (WCBasename) basenames.get(len - i - 1);
		otherBasename = (WCBasename)compareFrom.basenames.get(otherLen - i - 1);
		// A "**" component in the other path is never treated as contained.
		if (otherBasename.isStarStar()) // special case
			return false;
		if (!basename.overlaps(otherBasename, caseSensitive))
			return false;
		// The first component must contain the other's component
		if (i == len - 1) {
			return basename.contains(otherBasename, caseSensitive);
		}
	}

	return true;
}

/**
 * Set the escape character for this argument.
 *
 * @param escape	the escape char to use
 */
public void setEscape(char escape) {
	this.escape = escape;
}

/**
 * Return the path for this argument as it was given to
 * <code>parse</code>.
 *
 * @return this arg's current path
 */
public String getPath() {
	return savePath;
}

/**
 * Return the fixed form of this argument's path, e.g., as returned
 * from {@link #fixPath fixPath}.
 *
 * @return this arg's current path
 */
public String getFixedPath() {
	return fixedPath;
}

/**
 * Return the delimiter char that this object assumes and uses.
 *
 * @return the delimiter char to use
 */
public char getDelimiter() {
	return delimiter;
}

/**
 * Return whether this argument may have wildcards.
 *
 * @return true iff this arg may have wildcards in it
 */
public boolean isWildCard() {
	return wildCard;
}

private String savePath = "";
private String fixedPath = "";
private char delimiter = 0, escape = '\\';
private ArrayList basenames = new ArrayList();
private boolean wildCard = true;

public static final int LITERAL_PATH = 1, LAST_WILD_CARD = 2,
	ALL_WILD_CARD = 3;

}
