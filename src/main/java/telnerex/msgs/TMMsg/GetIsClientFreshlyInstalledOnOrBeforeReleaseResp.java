/*
 * Response holding one int, upgradeTime. It is boxed so it can be unset, and the getter reports
 * unset as 0.
 */
package telnerex.msgs.TMMsg;

/**
 * Message class GetIsClientFreshlyInstalledOnOrBeforeReleaseResp of the TMMsg subsystem.
 */
public class GetIsClientFreshlyInstalledOnOrBeforeReleaseResp {
	private Integer upgradeTime;

	public int getUpgradeTime() {
		return upgradeTime != null ? upgradeTime : 0;
	}

	public void setUpgradeTime(int upgradeTime) {
		this.upgradeTime = upgradeTime;
	}
}
