/*
 * Describes one smart folder: a lazily created SmartFolderEntity plus an int folder type, an int
 * flag, a description and an owner name. Only the entity follows the create-on-read pattern, so
 * the strings stay null and the ints 0 until set.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.SmartFolderEntity;

/**
 * Message class SmartFolder of the App subsystem.
 */
public class SmartFolder {

	private SmartFolderEntity folderEntity;
	private int folderType;
	private int flag;
	private String description;
	private String ownerName;

	public SmartFolderEntity getFolderEntity() {
		return getFolderEntity(true);
	}

	/**
	 * Passing false returns null for an unset entity rather than allocating a SmartFolderEntity.
	 */
	public SmartFolderEntity getFolderEntity(boolean create) {
		if (folderEntity == null && create) {
			folderEntity = new SmartFolderEntity();
		}
		return folderEntity;
	}

	public void setFolderEntity(SmartFolderEntity folderEntity) {
		this.folderEntity = folderEntity;
	}

	public int getFolderType() {
		return folderType;
	}

	public void setFolderType(int folderType) {
		this.folderType = folderType;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
}
