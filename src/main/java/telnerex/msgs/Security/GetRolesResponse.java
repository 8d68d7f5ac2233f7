package telnerex.msgs.Security;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetRolesResponse of the Security subsystem.
 */
public class GetRolesResponse {

	private List<Role> roles = new ArrayList<Role>();

	public List<Role> getRoles() {
		return roles;
	}

	/**
	 * Replaces the list; a null argument makes getRoles return null.
	 */
	public void setRoles(List<Role> roles) {
		this.roles = roles;
	}
}
