package telnerex.msgs.App;

/**
 * Message class CreateQueryResponse of the App subsystem.
 */
public class CreateQueryResponse {

	private Object response;

	public Object getResponse() {
		return response;
	}

	public void setResponse(Object response) {
		this.response = response;
	}
}
