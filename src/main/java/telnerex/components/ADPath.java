package telnerex.components;

/**
 * Active Directory paths, whose commas inside names travel as "cvgx," escapes.
 */
public class ADPath {

	/** The escape of a comma that is part of a name. */
	public static final String CVGX_COMMA = "cvgx,";

	private ADPath() {
	}

	/** @return The path with its escaped commas as plain commas. */
	public static String replacecvgxCommaWithComma(String path) {
		// Null passes through, and every "cvgx," becomes a comma, e.g. "acvgx,b" gives "a,b".
		return path == null ? null : path.replace(CVGX_COMMA, ",");
	}
}
