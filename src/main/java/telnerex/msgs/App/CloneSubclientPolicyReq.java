/*
 * Request to copy a subclient policy under a new name, carrying the source policy entity and the
 * name for the copy.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.SubclientPolicyEntity;

/**
 * Message class CloneSubclientPolicyReq of the App subsystem.
 */
@Id(8)
@TagId(1)
public class CloneSubclientPolicyReq {

	/**
	 * Name for the copy; the class does not check that it is set or differs from the source.
	 */
	private String clonedScpName;
	private SubclientPolicyEntity subclientPolicyEntity;

	public String getClonedScpName() {
		return clonedScpName;
	}

	public void setClonedScpName(String clonedScpName) {
		this.clonedScpName = clonedScpName;
	}

	/**
	 * Creates an empty entity on first call, so it returns null only after null was stored via the
	 * setter.
	 */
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
