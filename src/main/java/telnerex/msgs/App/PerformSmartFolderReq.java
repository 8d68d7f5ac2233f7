package telnerex.msgs.App;

/**
 * Message class PerformSmartFolderReq of the App subsystem.
 */
public class PerformSmartFolderReq {

	private SmartFolderEntityInfo folderDetail;
	private SmartFolderOperationType operationType;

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

	public SmartFolderOperationType getOperationType() {
		return operationType;
	}

	public void setOperationType(SmartFolderOperationType operationType) {
		this.operationType = operationType;
	}
}
