package telnerex.msgs.App;

import telnerex.msgs.CvEntities.SubclientPolicyEntity;

/**
 * Message class GetSubClientPolicyInfoRequest of the App subsystem.
 */
public class GetSubClientPolicyInfoRequest {

	private SubclientPolicyEntity subclientPolicyEntity;

	public SubclientPolicyEntity getSubclientPolicyEntity() {
		return subclientPolicyEntity;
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
