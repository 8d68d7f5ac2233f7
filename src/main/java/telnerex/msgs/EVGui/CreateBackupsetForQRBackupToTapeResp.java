package telnerex.msgs.EVGui;

/**
 * Message class CreateBackupsetForQRBackupToTapeResp of the EVGui subsystem.
 */
public class CreateBackupsetForQRBackupToTapeResp {
	private Integer clientId;
	private Integer appTypeId;
	private Integer backupSetId;
	private Integer subclientId;

	/**
	 * Every id reads 0 when unset; backupSetId and subclientId stay 0 if the reply never set them.
	 */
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

	public int getBackupSetId() {
		return backupSetId != null ? backupSetId : 0;
	}

	public void setBackupSetId(int backupSetId) {
		this.backupSetId = backupSetId;
	}

	public int getSubclientId() {
		return subclientId != null ? subclientId : 0;
	}

	public void setSubclientId(int subclientId) {
		this.subclientId = subclientId;
	}
}
