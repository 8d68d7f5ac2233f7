package telnerex.msgs.App;

import telnerex.msgs.CvEntities.KeyManagementServerEntity;

/**
 * Message class GetEncKeyProvidersReq of the App subsystem.
 */
public class GetEncKeyProvidersReq {

	private KeyManagementServerEntity provider;
	private ListPropertyLevels propertyLevel;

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

	public ListPropertyLevels getPropertyLevel() {
		return propertyLevel;
	}

	public void setPropertyLevel(ListPropertyLevels propertyLevel) {
		this.propertyLevel = propertyLevel;
	}
}
