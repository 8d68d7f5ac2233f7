package telnerex.msgs.App;

/**
 * Message class OperatingSystem of the App subsystem.
 */
public class OperatingSystem {

	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
