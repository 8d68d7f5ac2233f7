/*
 * Carries one CommCellProps object, created empty and kept on the first no-argument read, so
 * getCommCellInfo(false) is the only way to see that none was set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SetCommCellPropertiesReq of the App subsystem.
 */
@Id(79)
@TagId(1)
public class SetCommCellPropertiesReq {

	private CommCellProps commCellInfo;

	public CommCellProps getCommCellInfo() {
		return getCommCellInfo(true);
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
