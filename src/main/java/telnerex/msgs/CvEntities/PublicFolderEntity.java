package telnerex.msgs.CvEntities;

/**
 * Message class PublicFolderEntity of the CvEntities subsystem.
 */
public class PublicFolderEntity extends GenericEntity {
	private String folderName;

	public String getFolderName() {
		// Null until set; no default folder name is supplied.
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}
}
