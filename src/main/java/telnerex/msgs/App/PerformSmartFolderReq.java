package telnerex.msgs.App;

/**
 * Message class PerformSmartFolderReq of the App subsystem.
 */
public class PerformSmartFolderReq {

	private SmartFolderEntityInfo folderDetail;

	public SmartFolderEntityInfo getFolderDetail() {
		return folderDetail;
	}

	public SmartFolderEntityInfo getFolderDetail(boolean create) {
		if (folderDetail == null && create) {
			folderDetail = new SmartFolderEntityInfo();
		}
		return folderDetail;
	}

	public void setFolderDetail(SmartFolderEntityInfo folderDetail) {
		this.folderDetail = folderDetail;
	}
}
