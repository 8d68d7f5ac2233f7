/*
 * Response pairing an optional error part with a list of key providers that exists from
 * construction.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetEncKeyProvidersResp of the App subsystem.
 */
public class GetEncKeyProvidersResp {

	private GenericResp error;
	/**
	 * Has no setter, so providers are added to the list getKeyProviders returns.
	 */
	private List<EncKeyProvider> keyProviders = new ArrayList<EncKeyProvider>();

	public GenericResp getError() {
		return getError(true);
	}

	/**
	 * getError() passes true and so creates an empty error. Use false to test whether one was set.
	 */
	public GenericResp getError(boolean create) {
		if (error == null && create) {
			error = new GenericResp();
		}
		return error;
	}

	public void setError(GenericResp error) {
		this.error = error;
	}

	public List<EncKeyProvider> getKeyProviders() {
		return keyProviders;
	}
}
