package telnerex.msgs.EVGui;

import telnerex.msgs.CvEntities.PublicFolderEntity;

/**
 * Message class DeletePublicFolderReq of the EVGui subsystem.
 */
public class DeletePublicFolderReq {
	private PublicFolderEntity folder;

	public PublicFolderEntity getFolder() {
		return getFolder(true);
	}

	public PublicFolderEntity getFolder(boolean create) {
		if (create && folder == null) {
			folder = new PublicFolderEntity();
		}
		return folder;
	}

	public void setFolder(PublicFolderEntity folder) {
		this.folder = folder;
	}
}
