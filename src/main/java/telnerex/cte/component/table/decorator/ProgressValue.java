package telnerex.cte.component.table.decorator;

/**
 * A percentage as a table cell (such as the free space of a drive), or "not available".
 */
public class ProgressValue implements Comparable<ProgressValue>, SortableValue<Integer> {
	private final int percent;
	private final boolean unavailable;

	public ProgressValue(int percent) {
		// Clamped to 0..100: 150 becomes 100 and -5 becomes 0.
		this.percent = Math.max(0, Math.min(100, percent));
		this.unavailable = false;
	}

	/** @param unavailable Whether the value is not known (shown empty, sorted first). */
	public ProgressValue(boolean unavailable) {
		this.percent = 0;
		// new ProgressValue(false) is an available 0%.
		this.unavailable = unavailable;
	}

	public int getPercent() {
		return percent;
	}

	public boolean isUnavailable() {
		return unavailable;
	}

	public int compareTo(ProgressValue other) {
		// Unavailable counts as -1, so it sorts before 0%; two unavailable values compare equal.
		// other must not be null.
		int a = unavailable ? -1 : percent;
		int b = other.unavailable ? -1 : other.percent;
		return Integer.compare(a, b);
	}

	@Override
	public String toString() {
		return unavailable ? "" : percent + "%";
	}
}
