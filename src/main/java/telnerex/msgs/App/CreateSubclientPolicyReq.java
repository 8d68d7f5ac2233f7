/*
 * Request marked Id 13 that wraps one SubclientPolicyInfo. getSubclientPolicy() builds and keeps
 * an empty policy when none is set, so nested fields can be filled at once; the false overload
 * checks whether a policy is present.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class CreateSubclientPolicyReq of the App subsystem.
 */
@Id(13)
@TagId(1)
public class CreateSubclientPolicyReq {

	private SubclientPolicyInfo subclientPolicy;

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
