/*
 * Request naming one SubclientPolicyEntity. getSubclientPolicyEntity() builds an empty one on
 * first call so callers can populate it in place, and the overload with false returns null until
 * one is set or built.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.SubclientPolicyEntity;

/**
 * Message class GetSubClientPolicyInfoRequest of the App subsystem.
 */
@Id(61)
@TagId(1)
public class GetSubClientPolicyInfoRequest {

	private SubclientPolicyEntity subclientPolicyEntity;

	public SubclientPolicyEntity getSubclientPolicyEntity() {
		return getSubclientPolicyEntity(true);
	}

	public SubclientPolicyEntity getSubclientPolicyEntity(boolean create) {
		if (subclientPolicyEntity == null && create) {
			subclientPolicyEntity = new SubclientPolicyEntity();
		}
		return subclientPolicyEntity;
	}

	public void setSubclientPolicyEntity(SubclientPolicyEntity subclientPolicyEntity) {
		this.subclientPolicyEntity = subclientPolicyEntity;
	}
}
