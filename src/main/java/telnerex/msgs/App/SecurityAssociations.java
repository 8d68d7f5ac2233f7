/*
 * Groups direct, inherited and owner associations. The direct list is created with the object and
 * has no setter, the inherited list can be replaced, and the owners object is created on first
 * read.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SecurityAssociations of the App subsystem.
 */
public class SecurityAssociations {

	private List<SecurityAssociationForEntity> associations = new ArrayList<SecurityAssociationForEntity>();
	private List<InheritedSecurityAssociationForEntity> inheritedAssociations = new ArrayList<InheritedSecurityAssociationForEntity>();
	private Owners ownerAssociations;

	public List<SecurityAssociationForEntity> getAssociations() {
		return associations;
	}

	public Owners getOwnerAssociations() {
		return getOwnerAssociations(true);
	}

	/**
	 * Returns null for unset owners when create is false; with true it stores a new empty object.
	 */
	public Owners getOwnerAssociations(boolean create) {
		if (ownerAssociations == null && create) {
			ownerAssociations = new Owners();
		}
		return ownerAssociations;
	}

	public void setOwnerAssociations(Owners ownerAssociations) {
		this.ownerAssociations = ownerAssociations;
	}

	public List<InheritedSecurityAssociationForEntity> getInheritedAssociations() {
		return inheritedAssociations;
	}

	/**
	 * Null is stored as given, and the matching getter then returns null.
	 */
	public void setInheritedAssociations(List<InheritedSecurityAssociationForEntity> inheritedAssociations) {
		this.inheritedAssociations = inheritedAssociations;
	}
}
