package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SmartFolderFiltersResp of the App subsystem.
 */
public class SmartFolderFiltersResp {

	/**
	 * Starts empty and has no setter; add filters through getFilters.
	 */
	private List<SmartFolderFilter> filters = new ArrayList<SmartFolderFilter>();

	public List<SmartFolderFilter> getFilters() {
		return filters;
	}
}
