package telnerex.msgs.App;

import telnerex.msgs.CvEntities.KeyManagementServerEntity;

/**
 * Message class DeleteEncKeyProviderReq of the App subsystem.
 */
public class DeleteEncKeyProviderReq {

	private KeyManagementServerEntity provider;

	public KeyManagementServerEntity getProvider() {
		return provider;
	}

	public KeyManagementServerEntity getProvider(boolean create) {
		if (provider == null && create) {
			provider = new KeyManagementServerEntity();
		}
		return provider;
	}

	public void setProvider(KeyManagementServerEntity provider) {
		this.provider = provider;
	}
}
