package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SmartFoldersResp of the App subsystem.
 */
public class SmartFoldersResp {

	private List<SmartFolder> folder = new ArrayList<SmartFolder>();

	/**
	 * There is no setter, so callers fill the response by adding to this live list.
	 */
	public List<SmartFolder> getFolder() {
		return folder;
	}
}
