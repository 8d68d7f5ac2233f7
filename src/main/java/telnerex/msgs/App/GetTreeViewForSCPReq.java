/*
 * Request with three parts: an SCPIdaType enum with plain accessors, plus a SubclientPolicyEntity
 * and a root GenericEntity, both created lazily by their no-argument getters.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.SubclientPolicyEntity;

/**
 * Message class GetTreeViewForSCPReq of the App subsystem.
 */
@Id(64)
@TagId(1)
public class GetTreeViewForSCPReq {

	/**
	 * Has no default; it stays null until setIdaType is called, because its getter never creates a
	 * value.
	 */
	private SCPIdaType idaType;
	private SubclientPolicyEntity subclientPolicyEntity;
	private GenericEntity rootEntity;

	public SCPIdaType getIdaType() {
		return idaType;
	}

	public void setIdaType(SCPIdaType idaType) {
		this.idaType = idaType;
	}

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

	public GenericEntity getRootEntity() {
		return getRootEntity(true);
	}

	/**
	 * With create true, the first call stores a new empty GenericEntity, and every later call
	 * returns that same object until setRootEntity replaces it.
	 */
	public GenericEntity getRootEntity(boolean create) {
		if (rootEntity == null && create) {
			rootEntity = new GenericEntity();
		}
		return rootEntity;
	}

	public void setRootEntity(GenericEntity rootEntity) {
		this.rootEntity = rootEntity;
	}
}
