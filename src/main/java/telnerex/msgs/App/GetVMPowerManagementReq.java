/*
 * Request naming one GenericEntity. getEntity() creates an empty entity on first call for in-place
 * filling, and getEntity(false) returns null until one is set or created.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class GetVMPowerManagementReq of the App subsystem.
 */
@Id(112)
@TagId(1)
public class GetVMPowerManagementReq {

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
