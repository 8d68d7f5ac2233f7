package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class CDRGetBrowseTimesResp of the EVGui subsystem.
 */
public class CDRGetBrowseTimesResp {
	private List<Long> browseTimes = new ArrayList<Long>();

	/**
	 * Live list, never null; no setter exists, so fill it in place.
	 */
	public List<Long> getBrowseTimes() {
		return browseTimes;
	}
}
