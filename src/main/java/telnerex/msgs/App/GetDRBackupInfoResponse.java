package telnerex.msgs.App;

/**
 * Message class GetDRBackupInfoResponse of the App subsystem.
 */
public class GetDRBackupInfoResponse {

	private Object drBackupInfo;

	public Object getDrBackupInfo() {
		return drBackupInfo;
	}

	public void setDrBackupInfo(Object drBackupInfo) {
		this.drBackupInfo = drBackupInfo;
	}
}
