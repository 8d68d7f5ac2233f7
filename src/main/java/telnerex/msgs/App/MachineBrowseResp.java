package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class MachineBrowseResp of the App subsystem.
 */
public class MachineBrowseResp {

	/**
	 * Starts empty with no setter. Fill it through the live list from the getter.
	 */
	private List<MachineBrowseItem> browseItems = new ArrayList<MachineBrowseItem>();

	public List<MachineBrowseItem> getBrowseItems() {
		return browseItems;
	}
}
