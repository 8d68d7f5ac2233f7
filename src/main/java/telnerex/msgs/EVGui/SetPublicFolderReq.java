/*
 * Carries an EVGui request, marked Id 48 and TagId 22, with one PublicFolder; getFolder() creates
 * an empty folder when none is held, while getFolder(false) may return null.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SetPublicFolderReq of the EVGui subsystem.
 */
@Id(48)
@TagId(22)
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
