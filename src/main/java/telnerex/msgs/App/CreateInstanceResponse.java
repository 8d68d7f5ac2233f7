package telnerex.msgs.App;

/**
 * Message class CreateInstanceResponse of the App subsystem.
 */
public class CreateInstanceResponse {

	private Object response;

	public Object getResponse() {
		return response;
	}

	public void setResponse(Object response) {
		this.response = response;
	}
}
