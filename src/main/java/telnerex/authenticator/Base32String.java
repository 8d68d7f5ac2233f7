package telnerex.authenticator;

import java.util.Locale;

/**
 * Base32 (RFC 4648 alphabet A-Z, 2-7) decoding of the account secrets. Case, spaces and dashes
 * are ignored, as is trailing '=' padding.
 */
public class Base32String {
	private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

	private Base32String() {
	}

	/** Thrown when the text holds a character outside the Base32 alphabet. */
	public static class DecodingException extends Exception {
		private static final long serialVersionUID = 1L;

		public DecodingException(String message) {
			super(message);
		}
	}

	public static byte[] decode(String encoded) throws DecodingException {
		String text = encoded.trim().replace(" ", "").replace("-", "").toUpperCase(Locale.US);
		while (text.endsWith("=")) {
			text = text.substring(0, text.length() - 1);
		}
		// Five bits per character: 8 characters give 5 bytes, 10 give 6. Leftover bits short of a
		// byte are dropped.
		byte[] result = new byte[text.length() * 5 / 8];
		int buffer = 0;
		int bitsLeft = 0;
		int next = 0;
		for (char c : text.toCharArray()) {
			int value = ALPHABET.indexOf(c);
			if (value < 0) {
				throw new DecodingException("Illegal character: " + c);
			}
			// Bits pushed off the top of the int are never read, because only the low bitsLeft
			// bits (at most 12) are still pending.
			buffer = (buffer << 5) | value;
			bitsLeft += 5;
			if (bitsLeft >= 8) {
				result[next++] = (byte) (buffer >> (bitsLeft - 8));
				bitsLeft -= 8;
			}
		}
		return result;
	}
}
