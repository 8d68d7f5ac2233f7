package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetApplicationListReq of the EVGui subsystem.
 */
@Id(19)
@TagId(22)
public class GetApplicationListReq {
	/**
	 * Boxed so that unset differs from zero inside the message, but the getters still report unset
	 * as 0. The int setters can never clear a field back to null.
	 */
	private Integer reftime;
	private Integer clientid;
	private Integer backupset;

	public int getReftime() {
		return reftime != null ? reftime : 0;
	}

	public void setReftime(int reftime) {
		this.reftime = reftime;
	}

	public int getClientid() {
		return clientid != null ? clientid : 0;
	}

	public void setClientid(int clientid) {
		this.clientid = clientid;
	}

	public int getBackupset() {
		return backupset != null ? backupset : 0;
	}

	public void setBackupset(int backupset) {
		this.backupset = backupset;
	}
}
