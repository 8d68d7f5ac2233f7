package telnerex.cte.util;

import java.nio.charset.StandardCharsets;

/**
 * Strings of the CommServe protocol: UTF-8 bytes that may end in a NUL terminator.
 */
public class UTF8String {
	/**
	 * Returned by newString for null input or a non-positive length.
	 */
	public static final String emptyString = "";

	private UTF8String() {
	}

	/** Number of bytes before the first NUL (the whole array when there is none). */
	public static int getStringLength(byte[] bytes) {
		return getStringLength(bytes, 0, bytes.length);
	}

	private static int getStringLength(byte[] bytes, int offset, int length) {
		// A range reaching past the array stops at its end: offset 2 and length 10 on a 5-byte
		// array scan indexes 2 to 4 and give 3.
		int end = Math.min(bytes.length, offset + length);
		for (int i = offset; i < end; i++) {
			if (bytes[i] == 0) {
				// Counted from offset, not from the start of the array.
				return i - offset;
			}
		}
		return end - offset;
	}

	/** The UTF-8 text of bytes, up to the first NUL. */
	public static String newString(byte[] bytes) {
		return newString(bytes, 0, bytes.length);
	}

	/** The UTF-8 text of length bytes from offset, up to the first NUL among them. */
	public static String newString(byte[] bytes, int offset, int length) {
		// A null array or a length of 0 or less gives the empty string.
		if (bytes == null || length <= 0) {
			return emptyString;
		}
		return new String(bytes, offset, getStringLength(bytes, offset, length), StandardCharsets.UTF_8);
	}
}
