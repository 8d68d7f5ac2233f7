/*
 * Wraps a single StoragePoolEntity, created lazily by its getter.
 */
package telnerex.msgs.EVGui;

import telnerex.msgs.CvEntities.StoragePoolEntity;

/**
 * Message class ArrayStoragePool of the EVGui subsystem.
 */
public class ArrayStoragePool {
	private StoragePoolEntity storagePoolEntity;

	public StoragePoolEntity getStoragePoolEntity() {
		return getStoragePoolEntity(true);
	}

	/**
	 * Only a null field with create true triggers construction; later calls return that same
	 * entity, and create false never allocates, returning null if unset.
	 */
	public StoragePoolEntity getStoragePoolEntity(boolean create) {
		if (create && storagePoolEntity == null) {
			storagePoolEntity = new StoragePoolEntity();
		}
		return storagePoolEntity;
	}

	public void setStoragePoolEntity(StoragePoolEntity storagePoolEntity) {
		this.storagePoolEntity = storagePoolEntity;
	}
}
