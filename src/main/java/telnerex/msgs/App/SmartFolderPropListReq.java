package telnerex.msgs.App;

import telnerex.msgs.CvEntities.SmartFolderEntity;

/**
 * Message class SmartFolderPropListReq of the App subsystem.
 */
public class SmartFolderPropListReq {

	private SmartFolderEntity folder;

	public SmartFolderEntity getFolder() {
		return folder;
	}

	public SmartFolderEntity getFolder(boolean create) {
		if (folder == null && create) {
			folder = new SmartFolderEntity();
		}
		return folder;
	}

	public void setFolder(SmartFolderEntity folder) {
		this.folder = folder;
	}
}
