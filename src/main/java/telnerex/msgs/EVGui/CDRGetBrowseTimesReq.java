/*
 * Request carrying one AppId as its repset id, created on demand.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class CDRGetBrowseTimesReq of the EVGui subsystem.
 */
@Id(7)
@TagId(22)
public class CDRGetBrowseTimesReq {
	private AppId repsetAppId;

	public AppId getRepsetAppId() {
		return getRepsetAppId(true);
	}

	/**
	 * false returns null while no AppId is set; true creates and keeps an empty one whose id
	 * getters all read 0.
	 */
	public AppId getRepsetAppId(boolean create) {
		if (create && repsetAppId == null) {
			repsetAppId = new AppId();
		}
		return repsetAppId;
	}

	public void setRepsetAppId(AppId repsetAppId) {
		this.repsetAppId = repsetAppId;
	}
}
