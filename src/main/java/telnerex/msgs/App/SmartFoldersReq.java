package telnerex.msgs.App;

/**
 * Message class SmartFoldersReq of the App subsystem.
 */
public class SmartFoldersReq {

	private int folderType;

	public int getFolderType() {
		return folderType;
	}

	public void setFolderType(int folderType) {
		this.folderType = folderType;
	}
}
