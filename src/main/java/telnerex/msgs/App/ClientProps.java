package telnerex.msgs.App;

/**
 * Message class ClientProps of the App subsystem.
 */
public class ClientProps {

	/** Names of the properties, for binding. */
	public interface Fields {
	}
}
