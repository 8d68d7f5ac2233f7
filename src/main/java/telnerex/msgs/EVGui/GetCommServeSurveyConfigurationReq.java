/*
 * Request message holding a CommCellEntity and a private-cloud flag.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.CommCellEntity;

/**
 * Message class GetCommServeSurveyConfigurationReq of the EVGui subsystem.
 */
@Id(27)
@TagId(22)
public class GetCommServeSurveyConfigurationReq {
	private CommCellEntity commCell;
	private Boolean isPrivateCloud;

	public CommCellEntity getCommCell() {
		return getCommCell(true);
	}

	/**
	 * With create true, a missing entity is replaced by a new empty one and kept, so repeated
	 * calls return the same object.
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

	/**
	 * Reads false both when the flag was never set and when it was set to false.
	 */
	public boolean getIsPrivateCloud() {
		return isPrivateCloud != null ? isPrivateCloud : false;
	}

	public void setIsPrivateCloud(boolean isPrivateCloud) {
		this.isPrivateCloud = isPrivateCloud;
	}
}
