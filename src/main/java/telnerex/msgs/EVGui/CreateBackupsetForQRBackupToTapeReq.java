package telnerex.msgs.EVGui;

/**
 * Message class CreateBackupsetForQRBackupToTapeReq of the EVGui subsystem.
 */
public class CreateBackupsetForQRBackupToTapeReq {
	private Integer clientId;
	private Integer appTypeId;
	private Integer qrVolumeId;

	public int getClientId() {
		return clientId != null ? clientId : 0;
	}

	public void setClientId(Integer clientId) {
		this.clientId = clientId;
	}

	public int getAppTypeId() {
		return appTypeId != null ? appTypeId : 0;
	}

	public void setAppTypeId(Integer appTypeId) {
		this.appTypeId = appTypeId;
	}

	public int getQrVolumeId() {
		return qrVolumeId != null ? qrVolumeId : 0;
	}

	public void setQrVolumeId(Integer qrVolumeId) {
		this.qrVolumeId = qrVolumeId;
	}
}
