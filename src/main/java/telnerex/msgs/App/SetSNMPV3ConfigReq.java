package telnerex.msgs.App;

/**
 * Message class SetSNMPV3ConfigReq of the App subsystem.
 */
public class SetSNMPV3ConfigReq {

	private SNMPV3Info snmv3Info;

	public SNMPV3Info getSnmv3Info() {
		return snmv3Info;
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
}
