/*
 * Request marked Id 17 that names one key management server entity. getProvider() builds and
 * stores an empty entity when none is set, so reading it never yields null, and getProvider(false)
 * reports a missing entity as null.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.KeyManagementServerEntity;

/**
 * Message class DeleteEncKeyProviderReq of the App subsystem.
 */
@Id(17)
@TagId(1)
public class DeleteEncKeyProviderReq {

	private KeyManagementServerEntity provider;

	public KeyManagementServerEntity getProvider() {
		return getProvider(true);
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
