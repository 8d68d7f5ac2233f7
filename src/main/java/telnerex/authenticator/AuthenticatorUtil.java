/*
 * Static helpers that pass string Base64 encoding and decoding straight to the project's Base64
 * utility.
 */
package telnerex.authenticator;

import telnerex.cte.util.Base64;

public class AuthenticatorUtil {


	public static String base64Encode(String value) {
		return Base64.encode(value);
	}

	public static String base64Decode(String encoded) {
		return Base64.decode(encoded);
	}
	

}
