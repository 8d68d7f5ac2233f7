package telnerex.msgs.App;

/**
 * Message class Azure of the App subsystem.
 */
public class Azure {

	/** Names of the properties, for binding. */
	public interface Fields {
	}
}
