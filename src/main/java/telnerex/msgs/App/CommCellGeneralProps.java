package telnerex.msgs.App;

/**
 * Message class CommCellGeneralProps of the App subsystem.
 */
public class CommCellGeneralProps {

	/**
	 * Both strings stay null until set. No getter here creates a default for them.
	 */
	private String hostName;
	private String description;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
