/*
 * Wraps one DataStoreEntity, created on demand by its getter.
 */
package telnerex.msgs.EVGui;

import telnerex.msgs.CvEntities.DataStoreEntity;

/**
 * Message class ArrayDataStore of the EVGui subsystem.
 */
public class ArrayDataStore {
	private DataStoreEntity entity;

	public DataStoreEntity getEntity() {
		return getEntity(true);
	}

	/**
	 * true creates and keeps an empty DataStoreEntity when the field is null; false returns the
	 * field untouched, possibly null.
	 */
	public DataStoreEntity getEntity(boolean create) {
		if (create && entity == null) {
			entity = new DataStoreEntity();
		}
		return entity;
	}

	public void setEntity(DataStoreEntity entity) {
		this.entity = entity;
	}
}
