package telnerex.msgs.databrowse;

/**
 * Message class BrowseMode of the databrowse subsystem.
 */
public class BrowseMode {
	private Integer mode;

	/**
	 * An unset mode reads as 0, the same as an explicit 0.
	 */
	public int getMode() {
		return mode != null ? mode : 0;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
}
