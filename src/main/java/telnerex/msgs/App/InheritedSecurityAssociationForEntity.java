/*
 * Couples a SecurityAssociationForEntity with a parent GenericEntity. Both start null and use the
 * same lazy rule: the no-argument getter creates and keeps an empty instance, while the false
 * overload only reports what is stored.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class InheritedSecurityAssociationForEntity of the App subsystem.
 */
public class InheritedSecurityAssociationForEntity {

	private SecurityAssociationForEntity association;
	/**
	 * A setter call with null clears it, after which getParentEntity() builds a fresh empty
	 * GenericEntity rather than returning null.
	 */
	private GenericEntity parentEntity;

	public SecurityAssociationForEntity getAssociation() {
		return getAssociation(true);
	}

	public SecurityAssociationForEntity getAssociation(boolean create) {
		if (association == null && create) {
			association = new SecurityAssociationForEntity();
		}
		return association;
	}

	public void setAssociation(SecurityAssociationForEntity association) {
		this.association = association;
	}

	public GenericEntity getParentEntity() {
		return getParentEntity(true);
	}

	public GenericEntity getParentEntity(boolean create) {
		if (parentEntity == null && create) {
			parentEntity = new GenericEntity();
		}
		return parentEntity;
	}

	public void setParentEntity(GenericEntity parentEntity) {
		this.parentEntity = parentEntity;
	}
}
