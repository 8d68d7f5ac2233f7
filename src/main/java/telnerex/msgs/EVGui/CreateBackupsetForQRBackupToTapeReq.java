/*
 * Holds three integer ids as a request message. Each field is boxed and starts null, and each
 * getter turns null into 0, so an id that was never set reads the same as an id set to 0.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class CreateBackupsetForQRBackupToTapeReq of the EVGui subsystem.
 */
@Id(11)
@TagId(22)
public class CreateBackupsetForQRBackupToTapeReq {
	private Integer clientId;
	private Integer appTypeId;
	private Integer qrVolumeId;

	public int getClientId() {
		return clientId != null ? clientId : 0;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public int getAppTypeId() {
		return appTypeId != null ? appTypeId : 0;
	}

	public void setAppTypeId(int appTypeId) {
		this.appTypeId = appTypeId;
	}

	public int getQrVolumeId() {
		return qrVolumeId != null ? qrVolumeId : 0;
	}

	public void setQrVolumeId(int qrVolumeId) {
		this.qrVolumeId = qrVolumeId;
	}
}
