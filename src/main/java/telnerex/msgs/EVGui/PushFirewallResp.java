package telnerex.msgs.EVGui;

/**
 * Message class PushFirewallResp of the EVGui subsystem.
 */
public class PushFirewallResp {
	private Error error;

	/**
	 * Unlike the lazy getters elsewhere, this returns null when no error was set.
	 */
	public Error getError() {
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}
}
