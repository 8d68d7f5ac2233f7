package telnerex.msgs.App;

/**
 * Message class CreateSubclientPolicyResp of the App subsystem.
 */
public class CreateSubclientPolicyResp {

	private boolean error;
	private SubclientPolicyInfo subclientPolicy;

	public boolean getError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public SubclientPolicyInfo getSubclientPolicy() {
		return subclientPolicy;
	}

	public SubclientPolicyInfo getSubclientPolicy(boolean create) {
		if (subclientPolicy == null && create) {
			subclientPolicy = new SubclientPolicyInfo();
		}
		return subclientPolicy;
	}

	public void setSubclientPolicy(SubclientPolicyInfo subclientPolicy) {
		this.subclientPolicy = subclientPolicy;
	}
}
