/*
 * Wraps one DRBackupInfo object, built empty on the first no-argument read and kept afterwards.
 * Passing false to the overload reads without creating it.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SetDRBackupInfoRequest of the App subsystem.
 */
@Id(81)
@TagId(1)
public class SetDRBackupInfoRequest {

	private DRBackupInfo drBackupInfo;

	public DRBackupInfo getDrBackupInfo() {
		return getDrBackupInfo(true);
	}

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
