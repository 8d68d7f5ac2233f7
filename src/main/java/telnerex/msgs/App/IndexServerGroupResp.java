package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class IndexServerGroupResp of the App subsystem.
 */
public class IndexServerGroupResp {

	/**
	 * No setter: cgEntity is never null and is filled in place.
	 */
	private List<IndexServerGroup> cgEntity = new ArrayList<IndexServerGroup>();

	public List<IndexServerGroup> getCgEntity() {
		return cgEntity;
	}
}
