package telnerex.msgs.App;

/**
 * Message class UpdateSubclientPolicyReq of the App subsystem.
 */
public class UpdateSubclientPolicyReq {

	private SubclientPolicyInfo subclientPolicy;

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
