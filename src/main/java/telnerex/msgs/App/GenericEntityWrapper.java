/*
 * Pairs a GenericEntity with a description string; getEntity() builds and stores an empty entity
 * on first read, while getEntity(false) returns null when none was set.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class GenericEntityWrapper of the App subsystem.
 */
public class GenericEntityWrapper {

	private GenericEntity entity;
	private String description;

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
