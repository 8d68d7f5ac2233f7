/*
 * Indexing fields: object GUID, folder size and display name. Folder size reads 0L when unset.
 * Each string has a plain getter that returns the stored value, possibly null, and a boolean
 * getter that stores an empty string when asked to create.
 */
package telnerex.msgs.IdxMetadata;

/**
 * Message class IndexingData of the IdxMetadata subsystem.
 */
public class IndexingData {
	private String objectGUID;
	private Long folderSize;
	private String displayName;

	public String getObjectGUID() {
		return objectGUID;
	}

	public String getObjectGUID(boolean create) {
		if (create && objectGUID == null) {
			objectGUID = "";
		}
		return objectGUID;
	}

	public void setObjectGUID(String objectGUID) {
		this.objectGUID = objectGUID;
	}

	/**
	 * A boxed long, so sizes above the int range fit.
	 */
	public long getFolderSize() {
		return folderSize != null ? folderSize : 0L;
	}

	public void setFolderSize(long folderSize) {
		this.folderSize = folderSize;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getDisplayName(boolean create) {
		if (create && displayName == null) {
			displayName = "";
		}
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
