package telnerex.msgs.TMMsg;

/**
 * Message class DBDumpOptions of the TMMsg subsystem.
 */
public class DBDumpOptions {
	private Boolean enabled;

	/**
	 * Unset reads as false, the same as explicitly disabled.
	 */
	public boolean getEnabled() {
		return enabled != null ? enabled : false;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
