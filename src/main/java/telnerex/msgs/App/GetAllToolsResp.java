package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetAllToolsResp of the App subsystem.
 */
public class GetAllToolsResp {

	private List<ToolInfoEx> toolsList = new ArrayList<ToolInfoEx>();

	/**
	 * This is a live, initially empty list. Entries are added through this reference.
	 */
	public List<ToolInfoEx> getToolsList() {
		return toolsList;
	}
}
