/*
 * Pairs an SNMPV3Info payload with an OperationType. The payload is created on the first
 * no-argument read, while the operation type stays null until it is set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.Common.OperationType;

/**
 * Message class SetSNMPV3ConfigReq of the App subsystem.
 */
@Id(87)
@TagId(1)
public class SetSNMPV3ConfigReq {

	private SNMPV3Info snmv3Info;
	/**
	 * This field has no create-on-read overload, so it stays null unless
	 * setSnmv3ConfigOperationType is called.
	 */
	private OperationType snmv3ConfigOperationType;

	public SNMPV3Info getSnmv3Info() {
		return getSnmv3Info(true);
	}

	public SNMPV3Info getSnmv3Info(boolean create) {
		if (snmv3Info == null && create) {
			snmv3Info = new SNMPV3Info();
		}
		return snmv3Info;
	}

	public void setSnmv3Info(SNMPV3Info snmv3Info) {
		this.snmv3Info = snmv3Info;
	}

	public OperationType getSnmv3ConfigOperationType() {
		return snmv3ConfigOperationType;
	}

	public void setSnmv3ConfigOperationType(OperationType snmv3ConfigOperationType) {
		this.snmv3ConfigOperationType = snmv3ConfigOperationType;
	}
}
