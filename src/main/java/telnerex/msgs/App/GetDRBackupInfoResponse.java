/*
 * Response wrapping one backup info record, created on first read by the no-argument getter.
 */
package telnerex.msgs.App;

/**
 * Message class GetDRBackupInfoResponse of the App subsystem.
 */
public class GetDRBackupInfoResponse {

	private DRBackupInfo drBackupInfo;

	public DRBackupInfo getDrBackupInfo() {
		return getDrBackupInfo(true);
	}

	/**
	 * With false, returns null while unset. With true, stores a default so later reads return it.
	 */
	public DRBackupInfo getDrBackupInfo(boolean create) {
		if (drBackupInfo == null && create) {
			drBackupInfo = new DRBackupInfo();
		}
		return drBackupInfo;
	}

	public void setDrBackupInfo(DRBackupInfo drBackupInfo) {
		this.drBackupInfo = drBackupInfo;
	}
}
