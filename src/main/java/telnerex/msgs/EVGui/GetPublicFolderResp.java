package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetPublicFolderResp of the EVGui subsystem.
 */
public class GetPublicFolderResp {
	/**
	 * Live list, never null; add folders to what getFolders returns.
	 */
	private List<PublicFolder> folders = new ArrayList<PublicFolder>();

	public List<PublicFolder> getFolders() {
		return folders;
	}
}
