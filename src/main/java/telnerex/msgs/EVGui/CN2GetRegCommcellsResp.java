package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class CN2GetRegCommcellsResp of the EVGui subsystem.
 */
public class CN2GetRegCommcellsResp {
	private List<CN2CommcellInfo> commcellsList = new ArrayList<CN2CommcellInfo>();

	/**
	 * Live list, never null; entries are added to it directly.
	 */
	public List<CN2CommcellInfo> getCommcellsList() {
		return commcellsList;
	}
}
