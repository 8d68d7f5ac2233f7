package telnerex.msgs.EVGui;

/**
 * Message class SetPublicFolderReq of the EVGui subsystem.
 */
public class SetPublicFolderReq {
	private PublicFolder folder;

	public PublicFolder getFolder() {
		return getFolder(true);
	}

	public PublicFolder getFolder(boolean create) {
		if (create && folder == null) {
			folder = new PublicFolder();
		}
		return folder;
	}

	public void setFolder(PublicFolder folder) {
		this.folder = folder;
	}
}
