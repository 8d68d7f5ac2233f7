package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class AssociatedClients of the App subsystem.
 */
public class AssociatedClients {

	/**
	 * The list is never null: it is created with the object, has no setter, and is returned live.
	 */
	private List<MemberServer> memberServers = new ArrayList<MemberServer>();

	public List<MemberServer> getMemberServers() {
		return memberServers;
	}
}
