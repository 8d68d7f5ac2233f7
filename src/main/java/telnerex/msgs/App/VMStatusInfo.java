package telnerex.msgs.App;

/**
 * Message class VMStatusInfo of the App subsystem.
 */
public class VMStatusInfo {

	/**
	 * Null until set; stored as the string given.
	 */
	private String strGUID;

	public String getStrGUID() {
		return strGUID;
	}

	public void setStrGUID(String strGUID) {
		this.strGUID = strGUID;
	}
}
