package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class InheritedOwnerPermissions of the App subsystem.
 */
public class InheritedOwnerPermissions {

	private List<GenericEntity> parents = new ArrayList<GenericEntity>();
	private Permission permission;

	public List<GenericEntity> getParents() {
		return parents;
	}

	public Permission getPermission() {
		return permission;
	}

	public Permission getPermission(boolean create) {
		if (permission == null && create) {
			permission = new Permission();
		}
		return permission;
	}

	public void setPermission(Permission permission) {
		this.permission = permission;
	}
}
