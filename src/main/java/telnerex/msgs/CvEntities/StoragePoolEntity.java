/*
 * Names a storage pool by name and id on top of the generic fields. The id reads 0 until set, so 0
 * does not show whether one was given.
 */
package telnerex.msgs.CvEntities;

/**
 * Message class StoragePoolEntity of the CvEntities subsystem.
 */
public class StoragePoolEntity extends GenericEntity {
	private String storagePoolName;
	private Integer storagePoolId;

	public String getStoragePoolName() {
		return storagePoolName;
	}

	public void setStoragePoolName(String storagePoolName) {
		this.storagePoolName = storagePoolName;
	}

	public int getStoragePoolId() {
		return storagePoolId != null ? storagePoolId : 0;
	}

	public void setStoragePoolId(int storagePoolId) {
		this.storagePoolId = storagePoolId;
	}
}
