/*
 * Request naming one entity plus a boolean flag. Only the entity is created lazily. The flag
 * defaults to false.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class GetHTTPProxySettingsReq of the App subsystem.
 */
@Id(49)
@TagId(1)
public class GetHTTPProxySettingsReq {

	private GenericEntity entity;
	/**
	 * Plain boolean read through getFetchForGUI, false until set.
	 */
	private boolean fetchForGUI;

	public GenericEntity getEntity() {
		return getEntity(true);
	}

	/**
	 * With false, returns null while unset. With true, stores a new entity.
	 */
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
