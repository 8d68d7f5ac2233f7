package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SmartFoldersReq of the App subsystem.
 */
@Id(92)
@TagId(1)
public class SmartFoldersReq {

	/**
	 * Reads 0 when never set; no range is checked here.
	 */
	private int folderType;

	public int getFolderType() {
		return folderType;
	}

	public void setFolderType(int folderType) {
		this.folderType = folderType;
	}
}
