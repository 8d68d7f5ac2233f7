package telnerex.msgs.App;

/**
 * Message class SmartFolderPropListReq of the App subsystem.
 */
public class SmartFolderPropListReq {

	private Folder folder;

	public Folder getFolder() {
		return folder;
	}

	public Folder getFolder(boolean create) {
		if (folder == null && create) {
			folder = new Folder();
		}
		return folder;
	}

	public void setFolder(Folder folder) {
		this.folder = folder;
	}
}
