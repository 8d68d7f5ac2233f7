package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class MachineBrowseResp of the App subsystem.
 */
public class MachineBrowseResp {

	private List<Object> browseItems = new ArrayList<Object>();

	public List<Object> getBrowseItems() {
		return browseItems;
	}
}
