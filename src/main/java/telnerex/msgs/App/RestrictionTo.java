/*
 * Pairs a restriction state with an entity. The state stays null until set, while getEntity()
 * builds an empty entity on first read and keeps it.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class RestrictionTo of the App subsystem.
 */
public class RestrictionTo {

	private RestrictionType state;
	private GenericEntity entity;

	public RestrictionType getState() {
		return state;
	}

	public void setState(RestrictionType state) {
		this.state = state;
	}

	public GenericEntity getEntity() {
		return getEntity(true);
	}

	/**
	 * Passing false only reads, and returns null when no entity is held.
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
}
