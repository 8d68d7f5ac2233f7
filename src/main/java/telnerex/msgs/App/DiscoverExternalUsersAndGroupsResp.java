package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class DiscoverExternalUsersAndGroupsResp of the App subsystem.
 */
public class DiscoverExternalUsersAndGroupsResp {

	private List<DiscoverResult> discoverResults = new ArrayList<DiscoverResult>();

	/**
	 * There is no setter. Results are added to this list in place.
	 */
	public List<DiscoverResult> getDiscoverResults() {
		return discoverResults;
	}
}
