package telnerex.msgs.App;

/**
 * Message class CommCellGeneralProps of the App subsystem.
 */
public class CommCellGeneralProps {

	private String hostName;
	private String description;

	/** Names of the properties, for binding. */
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
