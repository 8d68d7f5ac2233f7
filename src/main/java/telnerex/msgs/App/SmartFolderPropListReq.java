/*
 * Wraps a single SmartFolderEntity that the no-argument getter creates on first read.
 * getFolder(false) returns null until a folder is set or created, and setting null clears it.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.SmartFolderEntity;

/**
 * Message class SmartFolderPropListReq of the App subsystem.
 */
@Id(91)
@TagId(1)
public class SmartFolderPropListReq {

	private SmartFolderEntity folder;

	public SmartFolderEntity getFolder() {
		return getFolder(true);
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
