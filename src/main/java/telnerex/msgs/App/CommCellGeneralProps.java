package telnerex.msgs.App;

/**
 * Message class CommCellGeneralProps of the App subsystem.
 */
public class CommCellGeneralProps {

	private String hostName;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
}
