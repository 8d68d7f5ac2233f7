/*
 * A list of userMapping entries paired with a ListOperationType.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class MultiCommcellUserMappings of the App subsystem.
 */
public class MultiCommcellUserMappings {

	private List<userMapping> userslist = new ArrayList<userMapping>();
	private ListOperationType opType;

	public List<userMapping> getUserslist() {
		return userslist;
	}

	/**
	 * Replaces the list reference itself; passing null makes getUserslist return null.
	 */
	public void setUserslist(List<userMapping> userslist) {
		this.userslist = userslist;
	}

	public ListOperationType getOpType() {
		return opType;
	}

	public void setOpType(ListOperationType opType) {
		this.opType = opType;
	}
}
