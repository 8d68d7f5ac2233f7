package telnerex.components;

import java.text.DateFormat;
import java.util.Date;

/**
 * A time (seconds since 1970) as a table cell: shown as local date and time, sorted by time.
 */
public class SortedDateTime implements Comparable<SortedDateTime> {
	/**
	 * Seconds held in an int, so times beyond the int range can't be held.
	 */
	private final int timeStamp;
	private final boolean dateOnly;

	public SortedDateTime(int timeStamp) {
		this(timeStamp, false);
	}

	/** @param dateOnly Whether only the date shows. */
	public SortedDateTime(int timeStamp, boolean dateOnly) {
		this.timeStamp = timeStamp;
		this.dateOnly = dateOnly;
	}

	public int getTimeStamp() {
		return timeStamp;
	}

	public int compareTo(SortedDateTime other) {
		// Integer.compare, not subtraction, so far-apart stamps can't overflow into the wrong
		// order.
		return Integer.compare(timeStamp, other.timeStamp);
	}

	@Override
	public boolean equals(Object o) {
		// dateOnly is ignored, so equality matches compareTo: the same stamp shown two ways is
		// equal.
		return o instanceof SortedDateTime && ((SortedDateTime) o).timeStamp == timeStamp;
	}

	@Override
	public int hashCode() {
		return timeStamp;
	}

	@Override
	public String toString() {
		// Zero or a negative stamp means no time and shows as an empty cell.
		if (timeStamp <= 0) {
			return "";
		}
		// A new format per call, in the default locale and time zone.
		DateFormat f = dateOnly ? DateFormat.getDateInstance(DateFormat.MEDIUM)
				: DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
		// 1000L makes the product a long: 1700000000 seconds times 1000 would overflow an int.
		return f.format(new Date(timeStamp * 1000L));
	}
}
