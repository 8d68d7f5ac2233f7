package telnerex.msgs.App;

/**
 * Message class PowerManagementInfo of the App subsystem.
 */
public class PowerManagementInfo {

	/**
	 * Primitive, so false until set; there is no unset state.
	 */
	private boolean isPowerMgmtSupported;

	public boolean getIsPowerMgmtSupported() {
		return isPowerMgmtSupported;
	}

	public void setIsPowerMgmtSupported(boolean isPowerMgmtSupported) {
		this.isPowerMgmtSupported = isPowerMgmtSupported;
	}
}
