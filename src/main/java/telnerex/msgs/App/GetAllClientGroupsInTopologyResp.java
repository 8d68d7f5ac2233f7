package telnerex.msgs.App;

/**
 * Message class GetAllClientGroupsInTopologyResp of the App subsystem.
 */
public class GetAllClientGroupsInTopologyResp {

	private Error error;
	private Object clientGroups;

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

	public Object getClientGroups() {
		return clientGroups;
	}

	public void setClientGroups(Object clientGroups) {
		this.clientGroups = clientGroups;
	}
}
