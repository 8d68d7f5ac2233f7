/*
 * Request message naming one PublicFolderEntity. getFolder() means getFolder(true), so a plain
 * read on a new message stores an empty entity, while getFolder(false) may return null instead.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.PublicFolderEntity;

/**
 * Message class DeletePublicFolderReq of the EVGui subsystem.
 */
@Id(13)
@TagId(22)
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
