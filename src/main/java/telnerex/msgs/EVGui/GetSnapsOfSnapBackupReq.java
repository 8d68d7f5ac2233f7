/*
 * Request marked Id 35 and TagId 22. It carries an app, plus job, copy, control host and CommCell
 * ids, for a snap backup lookup. Each Integer id stays null until it is set, and its getter then
 * returns 0, so an unset id and an explicit 0 read the same.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetSnapsOfSnapBackupReq of the EVGui subsystem.
 */
@Id(35)
@TagId(22)
public class GetSnapsOfSnapBackupReq {
	private AppId appId;
	private Integer jobId;
	private Integer copyId;
	private Integer controlHostId;
	private Integer commCellId;

	public AppId getAppId() {
		return getAppId(true);
	}

	/**
	 * With create false this only reports the current app, or null if none was set. The
	 * no-argument form creates an empty AppId on first read.
	 */
	public AppId getAppId(boolean create) {
		if (create && appId == null) {
			appId = new AppId();
		}
		return appId;
	}

	public void setAppId(AppId appId) {
		this.appId = appId;
	}

	public int getJobId() {
		return jobId != null ? jobId : 0;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}

	public int getCopyId() {
		return copyId != null ? copyId : 0;
	}

	public void setCopyId(int copyId) {
		this.copyId = copyId;
	}

	public int getControlHostId() {
		return controlHostId != null ? controlHostId : 0;
	}

	public void setControlHostId(int controlHostId) {
		this.controlHostId = controlHostId;
	}

	public int getCommCellId() {
		return commCellId != null ? commCellId : 0;
	}

	public void setCommCellId(int commCellId) {
		this.commCellId = commCellId;
	}
}
