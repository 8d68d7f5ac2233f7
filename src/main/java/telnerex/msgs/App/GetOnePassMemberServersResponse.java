package telnerex.msgs.App;

/**
 * Message class GetOnePassMemberServersResponse of the App subsystem.
 */
public class GetOnePassMemberServersResponse {

	private Object indexServers;

	public Object getIndexServers() {
		return indexServers;
	}

	public void setIndexServers(Object indexServers) {
		this.indexServers = indexServers;
	}
}
