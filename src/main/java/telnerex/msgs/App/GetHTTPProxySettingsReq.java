package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class GetHTTPProxySettingsReq of the App subsystem.
 */
public class GetHTTPProxySettingsReq {

	private GenericEntity entity;
	private boolean fetchForGUI;

	public GenericEntity getEntity() {
		return entity;
	}

	public GenericEntity getEntity(boolean create) {
		if (entity == null && create) {
			entity = new GenericEntity();
		}
		return entity;
	}

	public void setEntity(GenericEntity entity) {
		this.entity = entity;
	}

	public boolean getFetchForGUI() {
		return fetchForGUI;
	}

	public void setFetchForGUI(boolean fetchForGUI) {
		this.fetchForGUI = fetchForGUI;
	}
}
