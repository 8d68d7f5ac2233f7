/*
 * Request pairing an entity with activity objects. getEntity creates the entity on demand, and the
 * list exists from construction.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class ActivityControlAdvancedReq of the App subsystem.
 */
@Id(2)
@TagId(1)
public class ActivityControlAdvancedReq {

	private GenericEntity entity;
	private List<ActivityObject> acObjects = new ArrayList<ActivityObject>();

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

	public List<ActivityObject> getAcObjects() {
		return acObjects;
	}

	/**
	 * Replaces the list itself, so passing null makes getAcObjects return null afterwards.
	 */
	public void setAcObjects(List<ActivityObject> acObjects) {
		this.acObjects = acObjects;
	}
}
