package telnerex.ida.oracle;

/**
 * Version of an Oracle instance, as "major.minor..." text; compares by its numbers.
 */
public class OraVersion implements Comparable<OraVersion> {

	private final String version;

	/** An unknown version (a restore task read back from its XML starts with one). */
	public OraVersion() {
		this("");
	}

	public OraVersion(String version) {
		this.version = version == null ? "" : version.trim();
	}

	public int getMajor() {
		return part(0);
	}

	public int getMinor() {
		return part(1);
	}

	private int part(int index) {
		String[] parts = version.split("\\.");
		if (index >= parts.length) {
			return 0;
		}
		try {
			// Keeps each part's leading digits. "19.3.0" is major 19, minor 3; "2c" gives 2, and a
			// part with no leading digit gives 0.
			return Integer.parseInt(parts[index].replaceAll("\\D.*", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public int compareTo(OraVersion o) {
		int c = Integer.compare(getMajor(), o.getMajor());
		return c != 0 ? c : Integer.compare(getMinor(), o.getMinor());
	}

	public String toString() {
		return version;
	}

	public int getMajorVersion() {
		return getMajor();
	}
}
