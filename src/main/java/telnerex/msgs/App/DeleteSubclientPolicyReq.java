package telnerex.msgs.App;

import telnerex.msgs.CvEntities.SubclientPolicyEntity;

/**
 * Message class DeleteSubclientPolicyReq of the App subsystem.
 */
public class DeleteSubclientPolicyReq {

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
