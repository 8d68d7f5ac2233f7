package telnerex.msgs.App;

/**
 * Message class AddEncKeyProviderReq of the App subsystem.
 */
public class AddEncKeyProviderReq {

	private EncKeyProvider keyProvider;

	public EncKeyProvider getKeyProvider() {
		return keyProvider;
	}

	public EncKeyProvider getKeyProvider(boolean create) {
		if (keyProvider == null && create) {
			keyProvider = new EncKeyProvider();
		}
		return keyProvider;
	}

	public void setKeyProvider(EncKeyProvider keyProvider) {
		this.keyProvider = keyProvider;
	}
}
