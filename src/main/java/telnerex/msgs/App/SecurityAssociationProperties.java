/*
 * Describes one association: a role, a category permission, allow and propagate flags, a list of
 * permissions and a creator flag. Role and category permission are created on first read, and the
 * two boxed flags keep null as a third state.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.PermissionEntity;
import telnerex.msgs.Security.Role;

/**
 * Message class SecurityAssociationProperties of the App subsystem.
 */
public class SecurityAssociationProperties {

	private Role role;
	private CategoryPermission categoryPermission;
	/**
	 * Both boxed flags are returned as stored, so callers that unbox them must handle null when
	 * they were never set.
	 */
	private Boolean isAllowed;
	private Boolean isPropagateToChildObjects;
	private List<PermissionEntity> permissions = new ArrayList<PermissionEntity>();
	private boolean isCreatorAssociation;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	public Role getRole() {
		return getRole(true);
	}

	/**
	 * Passing false returns null for an unset role and creates nothing.
	 */
	public Role getRole(boolean create) {
		if (role == null && create) {
			role = new Role();
		}
		return role;
	}

	public void setRole(Role role) {
		this.role = role;
	}

	public CategoryPermission getCategoryPermission() {
		return getCategoryPermission(true);
	}

	public CategoryPermission getCategoryPermission(boolean create) {
		if (categoryPermission == null && create) {
			categoryPermission = new CategoryPermission();
		}
		return categoryPermission;
	}

	public void setCategoryPermission(CategoryPermission categoryPermission) {
		this.categoryPermission = categoryPermission;
	}

	public Boolean getIsAllowed() {
		return isAllowed;
	}

	public void setIsAllowed(Boolean isAllowed) {
		this.isAllowed = isAllowed;
	}

	public Boolean getIsPropagateToChildObjects() {
		return isPropagateToChildObjects;
	}

	public void setIsPropagateToChildObjects(Boolean isPropagateToChildObjects) {
		this.isPropagateToChildObjects = isPropagateToChildObjects;
	}

	public List<PermissionEntity> getPermissions() {
		return permissions;
	}

	/**
	 * Stores the caller's list itself; setting null makes getPermissions() return null.
	 */
	public void setPermissions(List<PermissionEntity> permissions) {
		this.permissions = permissions;
	}

	/**
	 * Primitive, so it reads false until set.
	 */
	public boolean getIsCreatorAssociation() {
		return isCreatorAssociation;
	}

	public void setIsCreatorAssociation(boolean isCreatorAssociation) {
		this.isCreatorAssociation = isCreatorAssociation;
	}
}
