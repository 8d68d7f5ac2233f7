/*
 * Holds an access key string and a secret key as raw bytes.
 */
package telnerex.msgs.App;

/**
 * Message class AliBabaCloud of the App subsystem.
 */
public class AliBabaCloud {

	private String accessKey;
	private byte[] secretkey;

	public String getAccessKey() {
		return accessKey;
	}

	public void setAccessKey(String accessKey) {
		this.accessKey = accessKey;
	}

	/**
	 * Returns the stored array itself, not a copy, so writes to it change this object.
	 */
	public byte[] getSecretkey() {
		return secretkey;
	}

	public void setSecretkey(byte[] secretkey) {
		this.secretkey = secretkey;
	}
}
