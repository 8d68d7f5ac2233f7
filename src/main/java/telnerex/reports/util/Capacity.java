package telnerex.reports.util;

import java.util.Locale;

/**
 * A size as the reports show it: in megabytes, or in bytes when useLongBytes is set, written in
 * the largest unit it reaches.
 */
public class Capacity {
	private static final String[] UNITS = { "Bytes", "KB", "MB", "GB", "TB", "PB" };

	private final long value;

	/** Whether the value counts bytes rather than megabytes. */
	protected boolean useLongBytes;

	public Capacity(long value) {
		this.value = value;
	}

	/** @return The size as given, in its own unit. */
	public long getValue() {
		return value;
	}

	@Override
	public String toString() {
		// Megabytes become bytes first, so a value of 3 loops twice and shows as 3.00 MB, while
		// 500 with useLongBytes shows as 500 Bytes.
		double v = useLongBytes ? value : value * 1024d * 1024d;
		int u = 0;
		// Stops at PB, so larger sizes show as thousands of PB. Negative sizes never enter the
		// loop and show in bytes.
		while (v >= 1024 && u < UNITS.length - 1) {
			v /= 1024;
			u++;
		}
		return u == 0 ? (long) v + " " + UNITS[0] : String.format(Locale.getDefault(), "%.2f %s", v, UNITS[u]);
	}
}
