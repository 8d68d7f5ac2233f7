/*
 * Carries an EVGui request, marked Id 43 and TagId 22, with a CommCellEntity, a private-cloud flag
 * and a survey configuration. Each no-argument object getter calls its create variant with true,
 * which builds an empty object when the field is null, so a plain read attaches one; pass false to
 * test presence without creating.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.CommCellEntity;

/**
 * Message class SetCommServeSurveyConfigurationReq of the EVGui subsystem.
 */
@Id(43)
@TagId(22)
public class SetCommServeSurveyConfigurationReq {
	private CommCellEntity commCell;
	/**
	 * Null until set; getIsPrivateCloud then reads false.
	 */
	private Boolean isPrivateCloud;
	private CommCellSurveyConfiguration config;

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

	public boolean getIsPrivateCloud() {
		return isPrivateCloud != null ? isPrivateCloud : false;
	}

	public void setIsPrivateCloud(boolean isPrivateCloud) {
		this.isPrivateCloud = isPrivateCloud;
	}

	public CommCellSurveyConfiguration getConfig() {
		return getConfig(true);
	}

	public CommCellSurveyConfiguration getConfig(boolean create) {
		if (create && config == null) {
			config = new CommCellSurveyConfiguration();
		}
		return config;
	}

	public void setConfig(CommCellSurveyConfiguration config) {
		this.config = config;
	}
}
