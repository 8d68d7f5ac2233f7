/*
 * Adds a copy id and a new name to the generic fields, which already hold the copy name; the copy
 * id reads 0 until set.
 */
package telnerex.msgs.CvEntities;

/**
 * Message class StoragePolicyCopyEntity of the CvEntities subsystem.
 */
public class StoragePolicyCopyEntity extends GenericEntity {
	private Integer copyId;
	private String newName;

	public int getCopyId() {
		return copyId != null ? copyId : 0;
	}

	public void setCopyId(int copyId) {
		this.copyId = copyId;
	}

	public String getNewName() {
		return newName;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}
}
