package telnerex.msgs.App;

/**
 * Message class GetExchDbV2UpgradeTimeResp of the App subsystem.
 */
public class GetExchDbV2UpgradeTimeResp {

	private Object v2UpgradeTime;

	public Object getV2UpgradeTime() {
		return v2UpgradeTime;
	}

	public void setV2UpgradeTime(Object v2UpgradeTime) {
		this.v2UpgradeTime = v2UpgradeTime;
	}
}
