package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetSnapShotEngineResp of the EVGui subsystem.
 */
public class GetSnapShotEngineResp {
	/**
	 * Never null; callers append IdName entries to the returned list.
	 */
	private List<IdName> snapShotEngine = new ArrayList<IdName>();

	public List<IdName> getSnapShotEngine() {
		return snapShotEngine;
	}
}
