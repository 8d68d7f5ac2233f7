package telnerex.msgs.Security;

/**
 * Message class RoleFlags of the Security subsystem.
 */
public class RoleFlags {
	private Boolean disabled;

	/**
	 * Unset reads as false, the same as an explicit false.
	 */
	public boolean getDisabled() {
		return disabled != null ? disabled : false;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
}
