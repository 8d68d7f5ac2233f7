/*
 * Request message with id 72 that names a smart folder and the operation to apply to it. The
 * folder detail is created empty by its no-argument getter, while the operation type has no
 * default and stays null until set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class PerformSmartFolderReq of the App subsystem.
 */
@Id(72)
@TagId(1)
public class PerformSmartFolderReq {

	private SmartFolderEntityInfo folderDetail;
	private SmartFolderOperationType operationType;

	public SmartFolderEntityInfo getFolderDetail() {
		return getFolderDetail(true);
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
