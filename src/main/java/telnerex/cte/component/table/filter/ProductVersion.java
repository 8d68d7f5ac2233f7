/*
 * Holds a version string, with null kept as empty, as a filterable cell that saves and reads back
 * as its own text and sorts by its number groups.
 */
package telnerex.cte.component.table.filter;

/**
 * A product version as a table cell: filtered by its text and ordered by its numbers (so 11.20
 * comes after 11.9).
 */
public class ProductVersion extends FilterColumnType implements Comparable<ProductVersion> {
	private final String version;

	public ProductVersion(String version) {
		this.version = version == null ? "" : version;
	}

	public String getVersion() {
		return version;
	}

	@Override
	public Object getObjectFromString(String value) {
		return new ProductVersion(value);
	}

	@Override
	public String getStringToSaveInFile() {
		return version;
	}

	public int compareTo(ProductVersion other) {
		// Splits on runs of non-digits, so "11.20" gives 11 and 20, which beats the 9 of "11.9".
		String[] a = version.split("\\D+");
		String[] b = other.version.split("\\D+");
		for (int i = 0; i < Math.min(a.length, b.length); i++) {
			// A leading non-digit yields an empty first group ("v2" gives "" and "2"), which is
			// skipped.
			if (a[i].isEmpty() || b[i].isEmpty()) {
				continue;
			}
			// Groups are cut to 18 digits so parseLong stays within long range.
			int c = Long.compare(Long.parseLong(a[i].length() > 18 ? a[i].substring(0, 18) : a[i]),
					Long.parseLong(b[i].length() > 18 ? b[i].substring(0, 18) : b[i]));
			if (c != 0) {
				return c;
			}
		}
		// When all shared groups match, plain text order decides, so "1.2" sorts before "1.2.1".
		return version.compareTo(other.version);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ProductVersion && ((ProductVersion) o).version.equals(version);
	}

	@Override
	public int hashCode() {
		return version.hashCode();
	}

	@Override
	public String toString() {
		return version;
	}
}
