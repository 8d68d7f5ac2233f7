/*
 * Request data marked with @Id(22) and @TagId(1), carrying a GenericEntity and an EntityType. The
 * entity is created lazily by its getter.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class ExtendedSummaryReq of the App subsystem.
 */
@Id(22)
@TagId(1)
public class ExtendedSummaryReq {

	private GenericEntity entity;
	private EntityType entityType;

	public GenericEntity getEntity() {
		return getEntity(true);
	}

	/**
	 * The no-argument getter passes true, so reading the entity never yields null. Pass false to
	 * see whether one was actually set.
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

	public EntityType getEntityType() {
		return entityType;
	}

	public void setEntityType(EntityType entityType) {
		this.entityType = entityType;
	}
}
