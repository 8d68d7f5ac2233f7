/*
 * Wraps a Date so that a table cell shows it in the default locale's short date and medium time
 * format, and sorts it by its millisecond time.
 */
package telnerex.cte.common;

import java.text.DateFormat;
import java.util.Date;

/**
 * A date as a table cell: shown in the local date format and sorted by time.
 */
public class DateSortedWrapper implements Comparable<DateSortedWrapper> {
	private final Date date;

	public DateSortedWrapper(Date date) {
		this.date = date;
	}

	public Date getDate() {
		return date;
	}

	public int compareTo(DateSortedWrapper other) {
		// A null date counts as Long.MIN_VALUE, so it sorts before every real date and compares
		// equal to another null.
		long a = date == null ? Long.MIN_VALUE : date.getTime();
		long b = other.date == null ? Long.MIN_VALUE : other.date.getTime();
		return Long.compare(a, b);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DateSortedWrapper && compareTo((DateSortedWrapper) o) == 0;
	}

	@Override
	public int hashCode() {
		return date == null ? 0 : date.hashCode();
	}

	@Override
	public String toString() {
		return date == null ? "" : DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(date);
	}
}
