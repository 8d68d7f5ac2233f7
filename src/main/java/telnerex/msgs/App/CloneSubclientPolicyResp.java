/*
 * Carries the outcome of a clone request in one GenericResp; getError() creates an empty one if
 * absent, so use getError(false) to test presence.
 */
package telnerex.msgs.App;

/**
 * Message class CloneSubclientPolicyResp of the App subsystem.
 */
public class CloneSubclientPolicyResp {

	private GenericResp error;

	public GenericResp getError() {
		return getError(true);
	}

	public GenericResp getError(boolean create) {
		if (error == null && create) {
			error = new GenericResp();
		}
		return error;
	}

	public void setError(GenericResp error) {
		this.error = error;
	}
}
