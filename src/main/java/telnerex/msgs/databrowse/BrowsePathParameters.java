package telnerex.msgs.databrowse;

/**
 * Message class BrowsePathParameters of the databrowse subsystem.
 */
public class BrowsePathParameters {
	private String objectGuid;

	/**
	 * Returns null when unset; there is no empty-string default.
	 */
	public String getObjectGuid() {
		return objectGuid;
	}

	public void setObjectGuid(String objectGuid) {
		this.objectGuid = objectGuid;
	}
}
