package telnerex.msgs.ResponseFile;

/**
 * Message class ClientInfo of the ResponseFile subsystem.
 */
public class ClientInfo {
	private Boolean clone;

	/**
	 * Unset reads as false, the same as an explicit false.
	 */
	public boolean getClone() {
		return clone != null ? clone : false;
	}

	public void setClone(boolean clone) {
		this.clone = clone;
	}
}
