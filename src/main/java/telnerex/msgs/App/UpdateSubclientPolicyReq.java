/*
 * Wraps one subclient policy: getSubclientPolicy() makes an empty SubclientPolicyInfo on first
 * read, and getSubclientPolicy(false) returns the stored value, which is null if none was set or
 * built.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class UpdateSubclientPolicyReq of the App subsystem.
 */
@Id(99)
@TagId(1)
public class UpdateSubclientPolicyReq {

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
