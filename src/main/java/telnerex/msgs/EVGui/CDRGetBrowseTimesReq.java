package telnerex.msgs.EVGui;

/**
 * Message class CDRGetBrowseTimesReq of the EVGui subsystem.
 */
public class CDRGetBrowseTimesReq {
	private AppId repsetAppId;

	public AppId getRepsetAppId() {
		return getRepsetAppId(true);
	}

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
