package telnerex.msgs.Security;

/**
 * Message class RoleFlags of the Security subsystem.
 */
public class RoleFlags {
	private Boolean disabled;

	public boolean getDisabled() {
		return disabled != null ? disabled : false;
	}

	public void setDisabled(Boolean disabled) {
		this.disabled = disabled;
	}
}
