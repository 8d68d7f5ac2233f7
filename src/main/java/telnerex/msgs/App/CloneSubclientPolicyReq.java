package telnerex.msgs.App;

import telnerex.msgs.CvEntities.SubclientPolicyEntity;

/**
 * Message class CloneSubclientPolicyReq of the App subsystem.
 */
public class CloneSubclientPolicyReq {

	private String clonedScpName;
	private SubclientPolicyEntity subclientPolicyEntity;

	public String getClonedScpName() {
		return clonedScpName;
	}

	public void setClonedScpName(String clonedScpName) {
		this.clonedScpName = clonedScpName;
	}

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
