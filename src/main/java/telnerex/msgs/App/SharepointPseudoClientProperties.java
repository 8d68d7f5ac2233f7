/*
 * Holds a pseudo client's primary member server and its list of member servers. The primary is
 * created empty on the first no-argument read, and the list starts empty and is handed out
 * directly, so callers such as the farm dialog add members to it in place.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SharepointPseudoClientProperties of the App subsystem.
 */
public class SharepointPseudoClientProperties {

	private MemberServer primaryMemberServer;
	private List<MemberServer> memberServers = new ArrayList<MemberServer>();

	public MemberServer getPrimaryMemberServer() {
		return getPrimaryMemberServer(true);
	}

	public MemberServer getPrimaryMemberServer(boolean create) {
		if (primaryMemberServer == null && create) {
			primaryMemberServer = new MemberServer();
		}
		return primaryMemberServer;
	}

	public void setPrimaryMemberServer(MemberServer primaryMemberServer) {
		this.primaryMemberServer = primaryMemberServer;
	}

	/**
	 * The field itself is returned, so changes made through it are changes to this object; after
	 * setMemberServers(null) it returns null.
	 */
	public List<MemberServer> getMemberServers() {
		return memberServers;
	}

	public void setMemberServers(List<MemberServer> memberServers) {
		this.memberServers = memberServers;
	}
}
