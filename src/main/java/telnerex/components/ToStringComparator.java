package telnerex.components;

import java.util.Comparator;

/**
 * Orders objects by their text (ignoring case when asked).
 */
public class ToStringComparator implements Comparator<Object> {
	private final boolean ignoreCase;

	/** Compares the texts ignoring case. */
	public ToStringComparator() {
		this(true);
	}

	public ToStringComparator(boolean ignoreCase) {
		this.ignoreCase = ignoreCase;
	}

	public int compare(Object a, Object b) {
		// String.valueOf turns null into "null", so nulls sort as that text instead of throwing.
		String sa = String.valueOf(a);
		String sb = String.valueOf(b);
		return ignoreCase ? sa.compareToIgnoreCase(sb) : sa.compareTo(sb);
	}
}
