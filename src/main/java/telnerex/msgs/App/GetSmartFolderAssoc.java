/*
 * Request with a GenericEntity, created on the first call to getEntity(), and an EntityType
 * expandLevel that has no default and stays null until set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class GetSmartFolderAssoc of the App subsystem.
 */
@Id(58)
@TagId(1)
public class GetSmartFolderAssoc {

	private GenericEntity entity;
	/**
	 * Unlike entity, expandLevel is never created by its getter.
	 */
	private EntityType expandLevel;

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

	public EntityType getExpandLevel() {
		return expandLevel;
	}

	public void setExpandLevel(EntityType expandLevel) {
		this.expandLevel = expandLevel;
	}
}
