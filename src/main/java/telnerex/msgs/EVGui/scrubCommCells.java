package telnerex.msgs.EVGui;

/**
 * Message class scrubCommCells of the EVGui subsystem.
 */
public class scrubCommCells {
	/**
	 * Kept as one string as given, and this class does not parse it.
	 */
	private String CCIDs;

	public String getCCIDs() {
		return CCIDs;
	}

	public void setCCIDs(String CCIDs) {
		this.CCIDs = CCIDs;
	}
}
