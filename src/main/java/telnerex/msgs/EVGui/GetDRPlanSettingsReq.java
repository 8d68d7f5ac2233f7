/*
 * Request message carrying one CommCellEntity. The plain getter calls the boolean overload with
 * true, so it stores an empty entity on first read; pass false to see whether one was set.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.CommCellEntity;

/**
 * Message class GetDRPlanSettingsReq of the EVGui subsystem.
 */
@Id(28)
@TagId(22)
public class GetDRPlanSettingsReq {
	private CommCellEntity commCell;

	public CommCellEntity getCommCell() {
		return getCommCell(true);
	}

	public CommCellEntity getCommCell(boolean create) {
		if (create && commCell == null) {
			commCell = new CommCellEntity();
		}
		return commCell;
	}

	public void setCommCell(CommCellEntity commCell) {
		this.commCell = commCell;
	}
}
