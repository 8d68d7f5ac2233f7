package telnerex.msgs.App;

/**
 * Message class SetCommCellPropertiesReq of the App subsystem.
 */
public class SetCommCellPropertiesReq {

	private CommCellProps commCellInfo;

	public CommCellProps getCommCellInfo() {
		return commCellInfo;
	}

	public CommCellProps getCommCellInfo(boolean create) {
		if (commCellInfo == null && create) {
			commCellInfo = new CommCellProps();
		}
		return commCellInfo;
	}

	public void setCommCellInfo(CommCellProps commCellInfo) {
		this.commCellInfo = commCellInfo;
	}
}
