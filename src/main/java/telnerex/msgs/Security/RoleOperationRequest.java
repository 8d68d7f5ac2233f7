/*
 * Request pairing one operation type from the Common subsystem with a list of roles. An unset
 * operation reads null, and the role list starts empty and is filled in place or replaced whole.
 */
package telnerex.msgs.Security;

import java.util.ArrayList;
import java.util.List;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.Common.OperationType;

/**
 * Message class RoleOperationRequest of the Security subsystem.
 */
@Id(2)
@TagId(43)
public class RoleOperationRequest {

	private OperationType operation;
	private List<Role> roles = new ArrayList<Role>();

	public OperationType getOperation() {
		return operation;
	}

	public void setOperation(OperationType operation) {
		this.operation = operation;
	}

	public List<Role> getRoles() {
		return roles;
	}

	public void setRoles(List<Role> roles) {
		this.roles = roles;
	}
}
