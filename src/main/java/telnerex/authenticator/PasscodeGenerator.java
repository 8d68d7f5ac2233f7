package telnerex.authenticator;

import java.nio.ByteBuffer;
import javax.crypto.Mac;

/**
 * Time-based one-time passcodes (RFC 6238 over the HOTP of RFC 4226): the HMAC of the number
 * of 30-second intervals since the epoch, truncated to six digits.
 */
public class PasscodeGenerator {
	/** Length of a code in digits. */
	private static final int PASS_CODE_LENGTH = 6;
	/** Seconds each code is valid for. */
	public static final int INTERVAL = 30;
	/**
	 * Index n holds 10 to the n; index 6 gives the modulus 1,000,000 for six digits.
	 */
	private static final int[] POWERS_OF_TEN = { 1, 10, 100, 1000, 10000, 100000, 1000000 };

	private final Mac mac;

	/** mac: an HMAC already initialised with the account's secret. */
	public PasscodeGenerator(Mac mac) {
		this.mac = mac;
	}

	/** The code of the current 30-second interval. */
	public String generateTimeoutCode() {
		// For example, 90 seconds after the epoch is counter 3.
		return generateResponseCode(System.currentTimeMillis() / 1000 / INTERVAL);
	}

	/** The code of the given counter (for time-based codes: seconds since the epoch / 30). */
	public String generateResponseCode(long state) {
		byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(state).array());
		// The low four bits of the last byte pick an offset from 0 to 15, and the four bytes from
		// there form the code, so the hash must be at least 19 bytes long.
		int offset = hash[hash.length - 1] & 0xF;
		// The top bit is masked so the value stays non-negative and the remainder falls in
		// 0..999999.
		int truncated = ((hash[offset] & 0x7F) << 24) | ((hash[offset + 1] & 0xFF) << 16)
				| ((hash[offset + 2] & 0xFF) << 8) | (hash[offset + 3] & 0xFF);
		int code = truncated % POWERS_OF_TEN[PASS_CODE_LENGTH];
		StringBuilder result = new StringBuilder(Integer.toString(code));
		// Leading zeros are put back: code 42 becomes "000042".
		while (result.length() < PASS_CODE_LENGTH) {
			result.insert(0, '0');
		}
		return result.toString();
	}
}
