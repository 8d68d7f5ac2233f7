package telnerex.cte.util;

/**
 * One encrypted block of the protocol: the cipher text and the initialisation vector it was
 * encrypted with. SecureCryptor.encrypt makes it; SecureCryptor.decrypt(cipher, iv) reverses it.
 */
public class CryptoPacket {

	private final byte[] cipherData;

	private final byte[] iv;

	/**
	 * The arrays are kept as given, and the getters return the same arrays.
	 */
	public CryptoPacket(byte[] cipherData, byte[] iv) {
		this.cipherData = cipherData;
		this.iv = iv;
	}

	public byte[] getCipherData() {
		return cipherData;
	}

	public byte[] getIV() {
		return iv;
	}
}
