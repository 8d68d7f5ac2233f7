package telnerex.msgs.databrowse;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SPBrowseResp of the databrowse subsystem.
 */
public class SPBrowseResp {
	/**
	 * No setter, so the list is never null.
	 */
	private List<SPDataPathContents> dataPathContents = new ArrayList<SPDataPathContents>();

	public List<SPDataPathContents> getDataPathContents() {
		return dataPathContents;
	}
}
