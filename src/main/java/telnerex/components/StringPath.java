package telnerex.components;

import telnerex.net.GUIMessage;

/**
 * A path of a client's file system (or of an application's data) with its separator, whether it
 * holds wildcards, and how it came to be (symbolic link, local content, find time).
 */
public class StringPath implements Comparable<StringPath> {
	/** A Windows path. */
	public static final int WINDOWS_PATH = 0;
	/** A Unix path. */
	public static final int UNIX_PATH = 1;
	/** A UNC (network share) path. */
	public static final int UNC_PATH = 2;

	protected String path;
	protected String separator;
	protected int pathType;
	private boolean wildCard;
	private boolean symbolicLink;
	private boolean localContent;
	private String findTime;

	/** An empty Windows path, for the XML decoding of the messages that carry paths. */
	protected StringPath() {
		// An empty Windows path: the path is "" and the separator is a backslash, so the
		// two-argument constructor makes it WINDOWS_PATH with no wildcard.
		this("", "\\");
	}

	public StringPath(String path, String separator) {
		// Only "/" makes a Unix path; any other separator, null included, gives WINDOWS_PATH. The
		// wildcard flag counts * and ? only, not [ or ].
		this(path, separator, "/".equals(separator) ? UNIX_PATH : WINDOWS_PATH, hasWildCard(path));
	}

	public StringPath(String path, String separator, int pathType, boolean wildCard) {
		// A null path or separator is replaced, so the other methods never meet null in these
		// fields.
		this.path = path == null ? "" : path;
		this.separator = separator == null ? "\\" : separator;
		this.pathType = pathType;
		this.wildCard = wildCard;
	}

	/** @return A path of the kind the agent of the app type uses. */
	public static StringPath getStringPath(int appType, String path, boolean wildCard) {
		// A leading double backslash makes a UNC path whatever the app type, because it is tested
		// before the Unix types.
		if (path != null && path.startsWith("\\\\")) {
			return new UncStringPath(path, wildCard);
		}
		if (GUIMessage.isUnixAppType(appType) || GUIMessage.isUnixFileSystem(appType)) {
			StringPath p = new SlashStringPath(path, "/");
			p.setWildCard(wildCard);
			return p;
		}
		return new StringPath(path, "\\", WINDOWS_PATH, wildCard);
	}

	/** @return Whether the text holds a wildcard (* or ?). */
	public static boolean hasWildCard(String text) {
		return text != null && (text.indexOf('*') >= 0 || text.indexOf('?') >= 0);
	}

	/** @return Whether the text holds a wildcard or range character (* ? [ ]). */
	public static boolean hasWildCardCharacter(String text) {
		return hasWildCard(text) || text != null && (text.indexOf('[') >= 0 || text.indexOf(']') >= 0);
	}

	public String getPath() {
		return path;
	}

	public void setString(String path) {
		this.path = path == null ? "" : path;
	}

	public String getSeparator() {
		return separator;
	}

	public int getPathType() {
		return pathType;
	}

	public boolean isWildCard() {
		return wildCard;
	}

	public void setWildCard(boolean wildCard) {
		this.wildCard = wildCard;
	}

	/** @return Whether the last part of the path holds the wildcard. */
	public boolean lastPartIsWildCard() {
		// Only the text after the last separator is tested, with [ and ] counted too. For example,
		// "C:\dir\*.txt" tests "*.txt", and "C:\*dir\a" is false.
		int i = path.lastIndexOf(separator);
		return hasWildCardCharacter(i < 0 ? path : path.substring(i + separator.length()));
	}

	/** @return Whether the path is the root (a separator alone, or a drive). */
	public boolean isRoot() {
		// A drive counts as root with or without its backslash: "C:" and "C:\" match, "C:\dir"
		// does not.
		return path.equals(separator) || path.matches("[A-Za-z]:\\\\?");
	}

	public boolean isSymbolicLink() {
		return symbolicLink;
	}

	public void setSymbolicLink(boolean symbolicLink) {
		this.symbolicLink = symbolicLink;
	}

	public boolean isLocalContent() {
		return localContent;
	}

	public void setLocalContent(boolean localContent) {
		this.localContent = localContent;
	}

	/** @return The time (as text) the path was found at in a find, null when it was not found by one. */
	public String getFindTime() {
		return findTime;
	}

	public void setFindTime(String findTime) {
		this.findTime = findTime;
	}

	public int compareTo(StringPath other) {
		// Order ignores case, so "A" and "a" compare as 0.
		return path.compareToIgnoreCase(other.path);
	}

	@Override
	public boolean equals(Object o) {
		// Only the path text counts, case included. The separator, the type and the flags are not
		// compared.
		return o instanceof StringPath && ((StringPath) o).path.equals(path);
	}

	@Override
	public int hashCode() {
		return path.hashCode();
	}

	@Override
	public String toString() {
		return path;
	}
}
