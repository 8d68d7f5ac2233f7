package telnerex.cte.util;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of strings (UTF-8 text, one line without breaks), over java.util.Base64.
 */
public class Base64 {
	private Base64() {
	}

	public static String encode(String value) {
		return java.util.Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
	}

	public static String decode(String encoded) {
		// The MIME decoder skips line breaks and other characters outside the Base64 alphabet, so
		// wrapped input decodes too.
		return new String(java.util.Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8);
	}
}
