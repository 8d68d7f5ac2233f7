/*
 * Response holding one folder detail, which getFolderDetail() creates empty on first read and
 * getFolderDetail(false) leaves null when none was set.
 */
package telnerex.msgs.App;

/**
 * Message class PerformSmartFolderResp of the App subsystem.
 */
public class PerformSmartFolderResp {

	private FolderDetail folderDetail;

	public FolderDetail getFolderDetail() {
		return getFolderDetail(true);
	}

	public FolderDetail getFolderDetail(boolean create) {
		if (folderDetail == null && create) {
			folderDetail = new FolderDetail();
		}
		return folderDetail;
	}

	public void setFolderDetail(FolderDetail folderDetail) {
		this.folderDetail = folderDetail;
	}
}
