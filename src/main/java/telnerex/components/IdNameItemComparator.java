package telnerex.components;

import telnerex.cte.net.IdNameItem;

import java.util.Comparator;

/**
 * Orders ids and names by their names.
 */
public class IdNameItemComparator {
	/** By name, ignoring case. */
	public static final Comparator<IdNameItem> CASE_INSENSITIVE_ORDER = new Comparator<IdNameItem>() {
		public int compare(IdNameItem a, IdNameItem b) {
			// String.valueOf turns a null name into "null", so null names sort as that word rather
			// than throwing.
			return String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
		}
	};

	private IdNameItemComparator() {
	}
}
