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
	private boolean categoryPermission;
	private Boolean isAllowed;
	private Boolean isPropagateToChildObjects;
	private List<PermissionEntity> permissions = new ArrayList<PermissionEntity>();

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public Role getRole() {
		return role;
	}

	public Role getRole(boolean create) {
		if (role == null && create) {
			role = new Role();
		}
		return role;
	}

	public void setRole(Role role) {
		this.role = role;
	}

	public boolean getCategoryPermission() {
		return categoryPermission;
	}

	public void setCategoryPermission(boolean categoryPermission) {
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

	public void setPermissions(List<PermissionEntity> permissions) {
		this.permissions = permissions;
	}
}
