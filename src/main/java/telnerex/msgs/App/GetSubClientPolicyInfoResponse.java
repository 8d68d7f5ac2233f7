package telnerex.msgs.App;

/**
 * Message class GetSubClientPolicyInfoResponse of the App subsystem.
 */
public class GetSubClientPolicyInfoResponse {

	private boolean error;
	private Object subclientPolicy;

	public boolean getError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public Object getSubclientPolicy() {
		return subclientPolicy;
	}

	public void setSubclientPolicy(Object subclientPolicy) {
		this.subclientPolicy = subclientPolicy;
	}
}
