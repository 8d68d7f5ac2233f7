/*
 * Request naming a key management server entity and a property level. Only the provider is created
 * lazily. The level stays null until set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.KeyManagementServerEntity;

/**
 * Message class GetEncKeyProvidersReq of the App subsystem.
 */
@Id(43)
@TagId(1)
public class GetEncKeyProvidersReq {

	private KeyManagementServerEntity provider;
	private ListPropertyLevels propertyLevel;

	public KeyManagementServerEntity getProvider() {
		return getProvider(true);
	}

	/**
	 * The no-argument form stores a default provider on first read. Pass false to check for an
	 * unset provider.
	 */
	public KeyManagementServerEntity getProvider(boolean create) {
		if (provider == null && create) {
			provider = new KeyManagementServerEntity();
		}
		return provider;
	}

	public void setProvider(KeyManagementServerEntity provider) {
		this.provider = provider;
	}

	public ListPropertyLevels getPropertyLevel() {
		return propertyLevel;
	}

	public void setPropertyLevel(ListPropertyLevels propertyLevel) {
		this.propertyLevel = propertyLevel;
	}
}
