package telnerex.msgs.App;

/**
 * Message class GoogleCloud of the App subsystem.
 */
public class GoogleCloud {

	/** Names of the properties, for binding. */
	public interface Fields {
	}
}
