package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class DiscoverExternalUsersAndGroupsReq of the App subsystem.
 */
public class DiscoverExternalUsersAndGroupsReq {

	private List<SearchList> searchList = new ArrayList<SearchList>();

	public List<SearchList> getSearchList() {
		return searchList;
	}
}
