/*
 * Pairs a GenericEntity, created on its first no-argument read, with a saved-reports flag that
 * reads as false until set.
 */
package telnerex.msgs.TMMsg;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class TaskFilter of the TMMsg subsystem.
 */
public class TaskFilter {
	private GenericEntity entity;
	private Boolean savedReports;

	public GenericEntity getEntity() {
		return getEntity(true);
	}

	public GenericEntity getEntity(boolean create) {
		if (create && entity == null) {
			entity = new GenericEntity();
		}
		return entity;
	}

	public void setEntity(GenericEntity entity) {
		this.entity = entity;
	}

	/**
	 * The field is boxed, but this getter folds an unset flag into false. Callers therefore cannot
	 * tell unset from false through it.
	 */
	public boolean getSavedReports() {
		return savedReports != null ? savedReports : false;
	}

	public void setSavedReports(boolean savedReports) {
		this.savedReports = savedReports;
	}
}
