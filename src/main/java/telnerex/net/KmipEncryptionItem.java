/*
 * Holds a media group's KMIP settings as values that are set once in the constructor and only read
 * afterwards.
 */
package telnerex.net;

/**
 * The key management (KMIP) encryption settings of a media group.
 */
public class KmipEncryptionItem {

	private int mediaGroupId;

	/**
	 * Kept as an int; isKmipEncrypted treats any nonzero value as true, so both 1 and 2 mean
	 * encrypted.
	 */
	private int isKmipEncrypted;

	private String keyId;

	private String encryptionCipher;

	private int keyLength;

	public KmipEncryptionItem(int mediaGroupId, int isKmipEncrypted, String keyId, String encryptionCipher, int keyLength) {
		this.mediaGroupId = mediaGroupId;
		this.isKmipEncrypted = isKmipEncrypted;
		this.keyId = keyId;
		this.encryptionCipher = encryptionCipher;
		this.keyLength = keyLength;
	}

	public int getMediaGroupId() {
		return mediaGroupId;
	}

	public boolean isKmipEncrypted() {
		return isKmipEncrypted != 0;
	}

	public String getKeyId() {
		return keyId;
	}

	public String getEncryptionCipher() {
		return encryptionCipher;
	}

	public int getKeyLength() {
		return keyLength;
	}
}
