/*
 * Wraps one CommCellEntity; CN2GetRegCommcellsResp holds a list of these.
 */
package telnerex.msgs.EVGui;

import telnerex.msgs.CvEntities.CommCellEntity;

/**
 * Message class CN2CommcellInfo of the EVGui subsystem.
 */
public class CN2CommcellInfo {
	private CommCellEntity commCell;

	public CommCellEntity getCommCell() {
		return getCommCell(true);
	}

	/**
	 * create true allocates and stores an empty CommCellEntity when absent; create false returns
	 * the field unchanged.
	 */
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
