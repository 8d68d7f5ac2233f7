/*
 * Holds a PermissionEntity together with a list of GenericEntity parents. The list exists from
 * construction and is changed in place through its getter; the permission is created empty by
 * getPermission() on first read and stays null under getPermission(false) until set.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.PermissionEntity;

/**
 * Message class InheritedOwnerPermissions of the App subsystem.
 */
public class InheritedOwnerPermissions {

	private List<GenericEntity> parents = new ArrayList<GenericEntity>();
	private PermissionEntity permission;

	public List<GenericEntity> getParents() {
		return parents;
	}

	public PermissionEntity getPermission() {
		return getPermission(true);
	}

	public PermissionEntity getPermission(boolean create) {
		if (permission == null && create) {
			permission = new PermissionEntity();
		}
		return permission;
	}

	public void setPermission(PermissionEntity permission) {
		this.permission = permission;
	}
}
