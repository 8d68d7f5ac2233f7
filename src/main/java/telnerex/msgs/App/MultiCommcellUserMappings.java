package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class MultiCommcellUserMappings of the App subsystem.
 */
public class MultiCommcellUserMappings {

	private List<Object> userslist = new ArrayList<Object>();
	private ListOperationType opType;

	public List<Object> getUserslist() {
		return userslist;
	}

	public ListOperationType getOpType() {
		return opType;
	}

	public void setOpType(ListOperationType opType) {
		this.opType = opType;
	}
}
