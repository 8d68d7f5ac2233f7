package telnerex.msgs.App;

/**
 * Message class RetireClientResponse of the App subsystem.
 */
public class RetireClientResponse {

	private Boolean response;

	public boolean getResponse() {
		return response != null ? response : false;
	}

	public Boolean getResponse(boolean create) {
		if (response == null && create) {
			response = false;
		}
		return response;
	}

	public void setResponse(boolean response) {
		this.response = response;
	}
}
