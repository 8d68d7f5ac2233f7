package telnerex.ida.common.subclient;

import telnerex.bizdata.scp.IContentProvider;
import telnerex.components.StringPath;

import java.util.Vector;

/**
 * Checks new subclient content against the content already held by this subclient and by the
 * other subclients of the backup set. The conflicts found are left in Conflictingcontent for the
 * caller to show (and clear).
 */
public class ContentValidator {

	/**
	 * Conflicts add up here across calls until the caller clears the list.
	 */
	public static final Vector<ConflictContentUtils> Conflictingcontent = new Vector<ConflictContentUtils>();

	private ContentValidator() {
	}

	/**
	 * Collects in Conflictingcontent the paths of the other subclients that are the same as,
	 * inside, or around the new path. The content is accepted when no other subclient holds the
	 * very same path; the default subclient takes whatever the others do not, so it accepts all.
	 */
	public static boolean checkContents(StringPath content, String name, IContentProvider[] others, char separator,
			boolean caseSensitive, boolean isDefaultSubclient) {
		boolean accepted = true;
		// With nothing to compare, the content is accepted and no conflicts are recorded.
		if (others == null || content == null) {
			return true;
		}
		String added = content.getPath();
		for (IContentProvider other : others) {
			// Entries of the subclient being edited, matched by name, are skipped.
			if (other == null || name != null && name.equals(other.getName())) {
				continue;
			}
			StringPath[] paths = other.getContent();
			if (paths == null) {
				continue;
			}
			for (StringPath p : paths) {
				if (p == null) {
					continue;
				}
				String existing = p.getPath();
				if (same(existing, added, caseSensitive)) {
					Conflictingcontent.add(new ConflictContentUtils(added, existing, other.getName()));
					// An exact match rejects the content unless this is the default subclient.
					// Overlaps below are recorded but never reject.
					accepted = isDefaultSubclient;
				} else if (contains(existing, added, separator, caseSensitive) || contains(added, existing, separator, caseSensitive)) {
					Conflictingcontent.add(new ConflictContentUtils(added, existing, other.getName()));
				}
			}
		}
		return accepted;
	}

	/** False when the current content already holds the new path. */
	public static boolean couldContain(StringPath[] current, StringPath content, boolean caseSensitive) {
		if (current == null || content == null) {
			return true;
		}
		for (StringPath p : current) {
			if (p != null && same(p.getPath(), content.getPath(), caseSensitive)) {
				return false;
			}
		}
		return true;
	}

	private static boolean same(String a, String b, boolean caseSensitive) {
		return caseSensitive ? a.equals(b) : a.equalsIgnoreCase(b);
	}

	/** True when child lies below parent. */
	private static boolean contains(String parent, String child, char separator, boolean caseSensitive) {
		// The separator is added so "/data" does not seem to hold "/database": p is "/data/", and
		// the child must start with it and be longer.
		String p = parent.endsWith(String.valueOf(separator)) ? parent : parent + separator;
		return child.length() > p.length() && same(child.substring(0, p.length()), p, caseSensitive);
	}
}
