/*
 * Request to change an encryption key provider. It carries the provider, the old passphrase as
 * bytes, a rotate flag and an optional new provider name. The provider is created lazily by
 * getKeyProvider().
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class ModifyEncKeyProviderReq of the App subsystem.
 */
@Id(68)
@TagId(1)
public class ModifyEncKeyProviderReq {

	private EncKeyProvider keyProvider;
	/**
	 * The getter and setter hand out and keep the same array reference, so changes a caller makes
	 * to it are seen here.
	 */
	private byte[] oldPassphrase;
	private boolean rotatePassphrase;
	private String newKeyProviderName;

	public EncKeyProvider getKeyProvider() {
		return getKeyProvider(true);
	}

	/**
	 * False returns null when no provider was set.
	 */
	public EncKeyProvider getKeyProvider(boolean create) {
		if (keyProvider == null && create) {
			keyProvider = new EncKeyProvider();
		}
		return keyProvider;
	}

	public void setKeyProvider(EncKeyProvider keyProvider) {
		this.keyProvider = keyProvider;
	}

	public byte[] getOldPassphrase() {
		return oldPassphrase;
	}

	public void setOldPassphrase(byte[] oldPassphrase) {
		this.oldPassphrase = oldPassphrase;
	}

	public boolean getRotatePassphrase() {
		return rotatePassphrase;
	}

	public void setRotatePassphrase(boolean rotatePassphrase) {
		this.rotatePassphrase = rotatePassphrase;
	}

	public String getNewKeyProviderName() {
		return newKeyProviderName;
	}

	public void setNewKeyProviderName(String newKeyProviderName) {
		this.newKeyProviderName = newKeyProviderName;
	}
}
