package telnerex.msgs.App;

/**
 * Message class OneDriveInstance of the App subsystem.
 */
public class OneDriveInstance {

	/**
	 * Primitive, so an unset value reads as false.
	 */
	private boolean isEnterprise;

	public boolean getIsEnterprise() {
		return isEnterprise;
	}

	public void setIsEnterprise(boolean isEnterprise) {
		this.isEnterprise = isEnterprise;
	}
}
