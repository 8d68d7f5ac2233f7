package telnerex.msgs.App;

/**
 * Message class GetExchDbV2UpgradeTimeReq of the App subsystem.
 */
public class GetExchDbV2UpgradeTimeReq {

	private int subclientId;

	public int getSubclientId() {
		return subclientId;
	}

	public void setSubclientId(int subclientId) {
		this.subclientId = subclientId;
	}
}
