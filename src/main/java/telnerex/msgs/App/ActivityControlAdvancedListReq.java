/*
 * Request naming one entity, which getEntity creates empty on its first call, while
 * getEntity(false) returns null as long as none is set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class ActivityControlAdvancedListReq of the App subsystem.
 */
@Id(1)
@TagId(1)
public class ActivityControlAdvancedListReq {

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
