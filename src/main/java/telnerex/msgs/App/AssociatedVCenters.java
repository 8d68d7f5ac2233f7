package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class AssociatedVCenters of the App subsystem.
 */
public class AssociatedVCenters {

	/**
	 * Created with the object and never replaced, so the getter returns the same live list.
	 */
	private List<MemberServer> memberServers = new ArrayList<MemberServer>();

	public List<MemberServer> getMemberServers() {
		return memberServers;
	}
}
