/*
 * Pairs an operation type with the users it applies to, through plain accessors.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.Common.OperationType;

/**
 * Message class UserOperationRequest of the App subsystem.
 */
@Id(101)
@TagId(1)
public class UserOperationRequest {

	private OperationType operation;
	/**
	 * Starts empty. getUsers returns the live list, and setUsers stores the caller's list
	 * reference as is, which may be null.
	 */
	private List<UserInfo> users = new ArrayList<UserInfo>();

	public OperationType getOperation() {
		return operation;
	}

	public void setOperation(OperationType operation) {
		this.operation = operation;
	}

	public List<UserInfo> getUsers() {
		return users;
	}

	public void setUsers(List<UserInfo> users) {
		this.users = users;
	}
}
