/*
 * Request marked Id 20 whose search list starts empty and has no setter. Callers fill it through
 * the list returned by getSearchList.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;

/**
 * Message class DiscoverExternalUsersAndGroupsReq of the App subsystem.
 */
@Id(20)
@TagId(1)
public class DiscoverExternalUsersAndGroupsReq {

	private List<SearchList> searchList = new ArrayList<SearchList>();

	public List<SearchList> getSearchList() {
		return searchList;
	}
}
