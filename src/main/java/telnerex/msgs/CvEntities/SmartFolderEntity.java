/*
 * Adds a folder type, given as an EntityType constant, and a new name to the generic fields, which
 * already hold the smart folder's id and name.
 */
package telnerex.msgs.CvEntities;

/**
 * Message class SmartFolderEntity of the CvEntities subsystem.
 */
public class SmartFolderEntity extends GenericEntity {
	private EntityType folderType;
	private String newName;

	public EntityType getFolderType() {
		return folderType;
	}

	public void setFolderType(EntityType folderType) {
		this.folderType = folderType;
	}

	public String getNewName() {
		return newName;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}
}
