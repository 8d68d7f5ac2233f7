/*
 * Request for roles that carries one Role. getRole() creates an empty Role when none is set, while
 * getRole(false) returns null.
 */
package telnerex.msgs.Security;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetRolesRequest of the Security subsystem.
 */
@Id(1)
@TagId(43)
public class GetRolesRequest {

	private Role role;

	public Role getRole() {
		return getRole(true);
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
}
