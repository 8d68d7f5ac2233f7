/*
 * Holds direct associations, an operation type for that list, inherited associations and owner
 * associations. The direct list and the owners object are rebuilt on read when null, while the
 * inherited list has no such fallback.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SecurityAssociationForEntityList of the App subsystem.
 */
public class SecurityAssociationForEntityList {

	private List<SecurityAssociationForEntity> associations = new ArrayList<SecurityAssociationForEntity>();
	private ListOperationType associationsOperationType;
	private List<InheritedSecurityAssociationForEntity> inheritedAssociations = new ArrayList<InheritedSecurityAssociationForEntity>();
	private Owners ownerAssociations;

	public List<SecurityAssociationForEntity> getAssociations() {
		return getAssociations(true);
	}

	/**
	 * Creates a new empty list only when the field was set to null. With create false a null field
	 * comes back as null.
	 */
	public List<SecurityAssociationForEntity> getAssociations(boolean create) {
		if (associations == null && create) {
			associations = new ArrayList<SecurityAssociationForEntity>();
		}
		return associations;
	}

	public void setAssociations(List<SecurityAssociationForEntity> associations) {
		this.associations = associations;
	}

	/**
	 * Stays null until set; no default is supplied.
	 */
	public ListOperationType getAssociationsOperationType() {
		return associationsOperationType;
	}

	public void setAssociationsOperationType(ListOperationType associationsOperationType) {
		this.associationsOperationType = associationsOperationType;
	}

	public List<InheritedSecurityAssociationForEntity> getInheritedAssociations() {
		return inheritedAssociations;
	}

	/**
	 * Passing null here makes getInheritedAssociations() return null, since that getter never
	 * recreates the list.
	 */
	public void setInheritedAssociations(List<InheritedSecurityAssociationForEntity> inheritedAssociations) {
		this.inheritedAssociations = inheritedAssociations;
	}

	public Owners getOwnerAssociations() {
		return getOwnerAssociations(true);
	}

	public Owners getOwnerAssociations(boolean create) {
		if (ownerAssociations == null && create) {
			ownerAssociations = new Owners();
		}
		return ownerAssociations;
	}

	public void setOwnerAssociations(Owners ownerAssociations) {
		this.ownerAssociations = ownerAssociations;
	}
}
