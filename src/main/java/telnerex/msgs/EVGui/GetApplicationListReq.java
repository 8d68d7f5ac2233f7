package telnerex.msgs.EVGui;

/**
 * Message class GetApplicationListReq of the EVGui subsystem.
 */
public class GetApplicationListReq {
	private Integer reftime;
	private Integer clientid;
	private Integer backupset;

	public int getReftime() {
		return reftime != null ? reftime : 0;
	}

	public void setReftime(Integer reftime) {
		this.reftime = reftime;
	}

	public int getClientid() {
		return clientid != null ? clientid : 0;
	}

	public void setClientid(Integer clientid) {
		this.clientid = clientid;
	}

	public int getBackupset() {
		return backupset != null ? backupset : 0;
	}

	public void setBackupset(Integer backupset) {
		this.backupset = backupset;
	}
}
