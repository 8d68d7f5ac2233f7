package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class DiscoverExternalUsersAndGroupsReq of the App subsystem.
 */
public class DiscoverExternalUsersAndGroupsReq {

	private List<Object> searchList = new ArrayList<Object>();

	public List<Object> getSearchList() {
		return searchList;
	}
}
