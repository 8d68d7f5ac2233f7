package telnerex.msgs.App;

/**
 * Message class ClientGroupWithFWConfiguredList of the App subsystem.
 */
public class ClientGroupWithFWConfiguredList {

	private Error error;
	private Object clientGroupList;

	public Error getError() {
		return error;
	}

	public Error getError(boolean create) {
		if (error == null && create) {
			error = new Error();
		}
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}

	public Object getClientGroupList() {
		return clientGroupList;
	}

	public void setClientGroupList(Object clientGroupList) {
		this.clientGroupList = clientGroupList;
	}
}
