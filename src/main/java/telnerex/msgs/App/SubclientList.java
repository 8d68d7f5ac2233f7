package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SubclientList of the App subsystem.
 */
public class SubclientList {

	private List<SubClientInfo> subclientInfo = new ArrayList<SubClientInfo>();

	/**
	 * There is no setter, so callers add entries to this live list.
	 */
	public List<SubClientInfo> getSubclientInfo() {
		return subclientInfo;
	}
}
