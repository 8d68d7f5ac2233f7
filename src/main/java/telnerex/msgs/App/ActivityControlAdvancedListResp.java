package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class ActivityControlAdvancedListResp of the App subsystem.
 */
public class ActivityControlAdvancedListResp {

	/**
	 * The list is never null: it is created with the object, has no setter, and is handed out
	 * live.
	 */
	private List<ActivityObject> acObjects = new ArrayList<ActivityObject>();

	public List<ActivityObject> getAcObjects() {
		return acObjects;
	}
}
