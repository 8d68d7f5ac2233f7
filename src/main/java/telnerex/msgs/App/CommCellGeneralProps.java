package telnerex.msgs.App;

/**
 * Message class CommCellGeneralProps of the App subsystem.
 */
public class CommCellGeneralProps {

	private Object hostName;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public Object getHostName() {
		return hostName;
	}

	public void setHostName(Object hostName) {
		this.hostName = hostName;
	}
}
