package telnerex.msgs.App;

/**
 * Message class GetEncKeyProvidersResp of the App subsystem.
 */
public class GetEncKeyProvidersResp {

	private Error error;
	private Object keyProviders;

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

	public Object getKeyProviders() {
		return keyProviders;
	}

	public void setKeyProviders(Object keyProviders) {
		this.keyProviders = keyProviders;
	}
}
