/*
 * Pairs an operation type with the list of groups it applies to; both go through plain accessors.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.Common.OperationType;

/**
 * Message class UserGroupOperationRequest of the App subsystem.
 */
@Id(103)
@TagId(1)
public class UserGroupOperationRequest {

	private OperationType operation;
	/**
	 * Starts empty. getUserGroups returns the live list for in-place edits, and setUserGroups
	 * replaces it with the caller's reference, null included.
	 */
	private List<GroupInfo> userGroups = new ArrayList<GroupInfo>();

	public OperationType getOperation() {
		return operation;
	}

	public void setOperation(OperationType operation) {
		this.operation = operation;
	}

	public List<GroupInfo> getUserGroups() {
		return userGroups;
	}

	public void setUserGroups(List<GroupInfo> userGroups) {
		this.userGroups = userGroups;
	}
}
