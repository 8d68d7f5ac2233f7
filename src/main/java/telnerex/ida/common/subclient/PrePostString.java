package telnerex.ida.common.subclient;

/**
 * Pre and post process commands travel as one string, joined by DELIMITER.
 */
public class PrePostString {

	public static final String DELIMITER = "|";

	private PrePostString() {
	}

	public static String join(String pre, String post) {
		// A null side counts as empty and the delimiter is always present: join(null, "b") gives
		// "|b" and join("a", null) gives "a|".
		return (pre == null ? "" : pre) + DELIMITER + (post == null ? "" : post);
	}
}
