package telnerex.msgs.App;

/**
 * Message class IndexServerGroup of the App subsystem.
 */
public class IndexServerGroup {

	private Object clientGroup;

	public Object getClientGroup() {
		return clientGroup;
	}

	public void setClientGroup(Object clientGroup) {
		this.clientGroup = clientGroup;
	}
}
