/*
 * Reply that pairs an error part with the resulting subclient policy. Both follow the same
 * create-on-read rule: the no-argument getter attaches a new object when the field is null. A
 * caller that only wants to know whether an error part is present should call getError(false).
 */
package telnerex.msgs.App;

/**
 * Message class CreateSubclientPolicyResp of the App subsystem.
 */
public class CreateSubclientPolicyResp {

	private GenericResp error;
	private SubclientPolicyInfo subclientPolicy;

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

	public SubclientPolicyInfo getSubclientPolicy() {
		return getSubclientPolicy(true);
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
