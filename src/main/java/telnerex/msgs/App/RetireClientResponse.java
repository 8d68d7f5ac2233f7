/*
 * Holds a single response object that getResponse() creates empty on first read and then keeps, so
 * later reads see the same instance.
 */
package telnerex.msgs.App;

/**
 * Message class RetireClientResponse of the App subsystem.
 */
public class RetireClientResponse {

	private GenericEntityResponse response;

	public GenericEntityResponse getResponse() {
		return getResponse(true);
	}

	public GenericEntityResponse getResponse(boolean create) {
		if (response == null && create) {
			response = new GenericEntityResponse();
		}
		return response;
	}

	public void setResponse(GenericEntityResponse response) {
		this.response = response;
	}
}
