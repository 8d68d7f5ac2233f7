/*
 * Request naming a single GenericEntity, created by getEntity() on first call so callers can fill
 * it, and readable without creation through getEntity(false).
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class GetVpnSettingsReq of the App subsystem.
 */
@Id(65)
@TagId(1)
public class GetVpnSettingsReq {

	private GenericEntity entity;

	public GenericEntity getEntity() {
		return getEntity(true);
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
}
