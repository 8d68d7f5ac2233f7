package telnerex.msgs.TMMsg;

/**
 * Message class TaskFlags of the TMMsg subsystem.
 */
public class TaskFlags {
	/**
	 * Unset reads as false, that is, not disabled.
	 */
	private Boolean disabled;

	public boolean getDisabled() {
		return disabled != null ? disabled : false;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
}
