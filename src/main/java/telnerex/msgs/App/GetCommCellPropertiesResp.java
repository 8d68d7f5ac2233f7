/*
 * Response wrapping one CommCell properties record, created on first read.
 */
package telnerex.msgs.App;

/**
 * Message class GetCommCellPropertiesResp of the App subsystem.
 */
public class GetCommCellPropertiesResp {

	private CommCellProps commCellInfo;

	public CommCellProps getCommCellInfo() {
		return getCommCellInfo(true);
	}

	/**
	 * With create false, returns null while nothing was set. With true, stores and returns a
	 * default record.
	 */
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
