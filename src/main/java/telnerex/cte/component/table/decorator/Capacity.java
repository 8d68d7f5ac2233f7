/*
 * Holds a byte count as a table cell value that sorts by the raw number and prints in the largest
 * unit it reaches, with two decimals in the default locale.
 */
package telnerex.cte.component.table.decorator;

import java.util.Locale;

/**
 * A size in bytes as a table cell: shown in the largest unit it reaches, sorted by its value.
 */
public class Capacity implements Comparable<Capacity>, SortableValue<Long> {
	private static final String[] UNITS = { "Bytes", "KB", "MB", "GB", "TB", "PB" };

	private long value;

	public Capacity(long value) {
		this.value = value;
	}

	public long asLong() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}

	public int compareTo(Capacity other) {
		// A null other counts as zero bytes.
		return Long.compare(value, other == null ? 0 : other.value);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Capacity && ((Capacity) o).value == value;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(value);
	}

	@Override
	public String toString() {
		double v = value;
		int u = 0;
		// Divides by 1024 until below 1024 or at PB. For example, 1536 takes one step to 1.5 and
		// prints 1.50 KB, while 1000 prints 1000 Bytes.
		while (v >= 1024 && u < UNITS.length - 1) {
			v /= 1024;
			u++;
		}
		return u == 0 ? value + " " + UNITS[0] : String.format(Locale.getDefault(), "%.2f %s", v, UNITS[u]);
	}
}
