package telnerex.msgs.App;

/**
 * Message class GInstance of the App subsystem.
 */
public class GInstance {

	/**
	 * This is a primitive flag, so an unset value reads as false, not null.
	 */
	private boolean isEnterprise;

	public boolean getIsEnterprise() {
		return isEnterprise;
	}

	public void setIsEnterprise(boolean isEnterprise) {
		this.isEnterprise = isEnterprise;
	}
}
