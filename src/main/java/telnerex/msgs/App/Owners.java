/*
 * Owner information: an operation type, a list of owner entities and a lazily created
 * CategoryPermission. It also lists inherited owner permissions and owners given as users or
 * groups.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class Owners of the App subsystem.
 */
public class Owners {

	/**
	 * Null until set.
	 */
	private ListOperationType ownersOperationType;
	/**
	 * The three lists have no setters; they start empty and are filled through the live lists
	 * their getters return.
	 */
	private List<GenericEntity> owners = new ArrayList<GenericEntity>();
	private CategoryPermission categoryPermission;
	private List<InheritedOwnerPermissions> inheritedOwners = new ArrayList<InheritedOwnerPermissions>();
	private List<OwnerUsersOrGroups> entityOwners = new ArrayList<OwnerUsersOrGroups>();

	public ListOperationType getOwnersOperationType() {
		return ownersOperationType;
	}

	public void setOwnersOperationType(ListOperationType ownersOperationType) {
		this.ownersOperationType = ownersOperationType;
	}

	public List<GenericEntity> getOwners() {
		return owners;
	}

	/**
	 * Creates and stores an empty CategoryPermission on first read, so it never returns null.
	 */
	public CategoryPermission getCategoryPermission() {
		return getCategoryPermission(true);
	}

	/**
	 * False returns null when none was set.
	 */
	public CategoryPermission getCategoryPermission(boolean create) {
		if (categoryPermission == null && create) {
			categoryPermission = new CategoryPermission();
		}
		return categoryPermission;
	}

	public void setCategoryPermission(CategoryPermission categoryPermission) {
		this.categoryPermission = categoryPermission;
	}

	public List<InheritedOwnerPermissions> getInheritedOwners() {
		return inheritedOwners;
	}

	public List<OwnerUsersOrGroups> getEntityOwners() {
		return entityOwners;
	}
}
