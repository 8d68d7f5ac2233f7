/*
 * Carries an EVGui request, marked Id 44 and TagId 22, pairing a CommCellEntity with
 * DRPlanSettings. Both no-argument getters call their create variant with true and so build an
 * empty object in place of null on first read; getCommCell(false) and getConfig(false) return the
 * stored value, possibly null, without creating.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.CommCellEntity;

/**
 * Message class SetDRPlanSettingsReq of the EVGui subsystem.
 */
@Id(44)
@TagId(22)
public class SetDRPlanSettingsReq {
	private CommCellEntity commCell;
	private DRPlanSettings config;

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

	public DRPlanSettings getConfig() {
		return getConfig(true);
	}

	public DRPlanSettings getConfig(boolean create) {
		if (create && config == null) {
			config = new DRPlanSettings();
		}
		return config;
	}

	public void setConfig(DRPlanSettings config) {
		this.config = config;
	}
}
