/*
 * Request carrying one encryption key provider. getKeyProvider() creates an empty provider on
 * first call, and getKeyProvider(false) returns null while none is set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class AddEncKeyProviderReq of the App subsystem.
 */
@Id(5)
@TagId(1)
public class AddEncKeyProviderReq {

	private EncKeyProvider keyProvider;

	public EncKeyProvider getKeyProvider() {
		return getKeyProvider(true);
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
