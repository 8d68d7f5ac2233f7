package telnerex.msgs.App;

/**
 * Message class GetExchDbV2UpgradeTimeResp of the App subsystem.
 */
public class GetExchDbV2UpgradeTimeResp {

	/**
	 * Primitive long; reads as 0 when the field was never set.
	 */
	private long v2UpgradeTime;

	public long getV2UpgradeTime() {
		return v2UpgradeTime;
	}

	public void setV2UpgradeTime(long v2UpgradeTime) {
		this.v2UpgradeTime = v2UpgradeTime;
	}
}
