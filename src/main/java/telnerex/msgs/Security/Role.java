/*
 * Describes a security role: name, id, description, flags, a category permission, an entity type
 * and one nested Role. Nested objects are created on the first plain get, while getX(false)
 * returns null, so the boolean form is how to test presence.
 */
package telnerex.msgs.Security;

import telnerex.msgs.App.CategoryPermission;
import telnerex.msgs.CvEntities.EntityType;

/**
 * Message class Role of the Security subsystem.
 */
public class Role {
	private CategoryPermission categoryPermission;
	private Role role;
	private String description;
	private Integer roleId;
	private RoleFlags flags;
	private String roleName;
	private EntityType _type_;

	public CategoryPermission getCategoryPermission() {
		return getCategoryPermission(true);
	}

	public CategoryPermission getCategoryPermission(boolean create) {
		if (create && categoryPermission == null) {
			categoryPermission = new CategoryPermission();
		}
		return categoryPermission;
	}

	public void setCategoryPermission(CategoryPermission categoryPermission) {
		this.categoryPermission = categoryPermission;
	}

	public Role getRole() {
		return getRole(true);
	}

	/**
	 * Since getRole() always creates when unset, the chain getRole().getRole() builds a new level
	 * at each step. toString reads the field directly, so it never creates one.
	 */
	public Role getRole(boolean create) {
		if (create && role == null) {
			role = new Role();
		}
		return role;
	}

	public void setRole(Role role) {
		this.role = role;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Unset id reads 0.
	 */
	public int getRoleId() {
		return roleId != null ? roleId : 0;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public RoleFlags getFlags() {
		return getFlags(true);
	}

	public RoleFlags getFlags(boolean create) {
		if (create && flags == null) {
			flags = new RoleFlags();
		}
		return flags;
	}

	public void setFlags(RoleFlags flags) {
		this.flags = flags;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public EntityType get_type_() {
		return _type_;
	}

	public void set_type_(EntityType _type_) {
		this._type_ = _type_;
	}

	/** The role's name, as the security associations show it (that of the role it holds, if it names none). */
	@Override
	public String toString() {
		// Example: roleName null with a nested role named Admin gives Admin; both null gives the
		// empty string.
		return roleName != null ? roleName : role != null ? role.toString() : "";
	}
}
