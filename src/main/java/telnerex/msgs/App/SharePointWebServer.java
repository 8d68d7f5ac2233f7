package telnerex.msgs.App;

/**
 * Message class SharePointWebServer of the App subsystem.
 */
public class SharePointWebServer {

	/** Names of the properties, for binding. */
	public interface Fields {
	}
}
