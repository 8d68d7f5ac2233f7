package telnerex.msgs.App;

/**
 * Message class SharepointPseudoClientProperties of the App subsystem.
 */
public class SharepointPseudoClientProperties {

	private MemberServer primaryMemberServer;

	public MemberServer getPrimaryMemberServer() {
		return getPrimaryMemberServer(true);
	}

	/**
	 * True creates and keeps an empty MemberServer when none is set; false returns null then.
	 */
	public MemberServer getPrimaryMemberServer(boolean create) {
		if (primaryMemberServer == null && create) {
			primaryMemberServer = new MemberServer();
		}
		return primaryMemberServer;
	}

	public void setPrimaryMemberServer(MemberServer primaryMemberServer) {
		this.primaryMemberServer = primaryMemberServer;
	}
}
