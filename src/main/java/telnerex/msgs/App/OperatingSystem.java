package telnerex.msgs.App;

/**
 * Message class OperatingSystem of the App subsystem.
 */
public class OperatingSystem {

	private String type;
	/**
	 * Primitive; reads 0 until set, and is separate from the type string.
	 */
	private int osId;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getOsId() {
		return osId;
	}

	public void setOsId(int osId) {
		this.osId = osId;
	}
}
