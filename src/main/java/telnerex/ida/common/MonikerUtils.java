package telnerex.ida.common;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.DummyDirNode;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Monikers are the well known user folders written as %Name% in subclient content (for example
 * \%Desktop%). They are stored in English and shown in the user's language.
 */
public class MonikerUtils {

	/** The known monikers: English name and the text shown for it. */
	private enum Moniker {
		DESKTOP("Desktop", CommonStringBank.Desktop),
		DOCUMENTS("Documents", CommonStringBank.Documents),
		PICTURES("Pictures", CommonStringBank.Pictures),
		MUSIC("Music", CommonStringBank.Music),
		VIDEOS("Videos", CommonStringBank.Videos),
		DOWNLOADS("Downloads", CommonStringBank.Downloads),
		FAVORITES("Favorites", CommonStringBank.Favorites);

		final String english;
		final CommonStringBank text;

		Moniker(String english, CommonStringBank text) {
			this.english = english;
			this.text = text;
		}
	}

	/**
	 * An optional leading slash or backslash, a name between percent signs, then the rest. For
	 * example, "\%Desktop%\a" gives the groups "\", "Desktop" and "\a".
	 */
	private static final Pattern MONIKER = Pattern.compile("^([\\\\/]?)%([^%]+)%(.*)$");

	/** Moniker nodes first, then the other nodes by name, ignoring case. */
	public static final Comparator<Object> COMPARATOR = new Comparator<Object>() {
		public int compare(Object o1, Object o2) {
			boolean m1 = isMonikerNode(o1);
			boolean m2 = isMonikerNode(o2);
			// Moniker nodes come before all others; within each group the order is by string form,
			// ignoring case.
			if (m1 != m2) {
				return m1 ? -1 : 1;
			}
			return String.valueOf(o1).compareToIgnoreCase(String.valueOf(o2));
		}
	};

	private MonikerUtils() {
	}

	private static boolean isMonikerNode(Object node) {
		return node instanceof DummyDirNode && isMonikerString(((DummyDirNode) node).getSourcePath());
	}

	private static Moniker byEnglish(String name) {
		for (Moniker m : Moniker.values()) {
			// The match ignores case, so %desktop% also counts as a moniker.
			if (m.english.equalsIgnoreCase(name)) {
				return m;
			}
		}
		return null;
	}

	private static Moniker byLocalized(String name) {
		for (Moniker m : Moniker.values()) {
			// Compared with the current language's text, so the result depends on the locale in
			// use.
			if (m.text.getI18n().equalsIgnoreCase(name)) {
				return m;
			}
		}
		return null;
	}

	/** True for a path starting with an English moniker, such as \%Desktop%\sub. */
	public static boolean isMonikerString(String path) {
		Matcher m = path == null ? null : MONIKER.matcher(path);
		return m != null && m.matches() && byEnglish(m.group(2)) != null;
	}

	/** True for a path starting with a moniker in the user's language. */
	public static boolean isLocalizedMonikerString(String path) {
		Matcher m = path == null ? null : MONIKER.matcher(path);
		return m != null && m.matches() && byLocalized(m.group(2)) != null;
	}

	/** The path with its English moniker replaced by the localized one. */
	public static String getLocalizedMonikerString(String path) {
		// The path must not be null here.
		Matcher m = MONIKER.matcher(path);
		if (!m.matches() || byEnglish(m.group(2)) == null) {
			return path;
		}
		// Only the name between the percent signs changes; the leading separator and the rest of
		// the path are kept.
		return m.group(1) + "%" + byEnglish(m.group(2)).text.getI18n() + "%" + m.group(3);
	}

	/** The path with its localized moniker replaced by the English one, as stored. */
	public static String getEnglishMonikerString(String path) {
		Matcher m = MONIKER.matcher(path);
		if (!m.matches() || byLocalized(m.group(2)) == null) {
			return path;
		}
		return m.group(1) + "%" + byLocalized(m.group(2)).english + "%" + m.group(3);
	}

	/** Adds a node for each moniker under the browse root, so it can be picked as content. */
	public static void addMonikerNodes(IContext context, CommNetTreeNode root) {
		for (Moniker m : Moniker.values()) {
			String shown = m.text.getI18n();
			// The node shows the localized name, but its source path holds the English moniker,
			// which isMonikerNode checks.
			root.addTreeNodeChildOnly(new DummyDirNode(context, shown, root.getSeparator() + "%" + m.english + "%"));
		}
	}
}
