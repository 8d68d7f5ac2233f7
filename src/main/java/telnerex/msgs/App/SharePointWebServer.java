package telnerex.msgs.App;

/**
 * Message class SharePointWebServer of the App subsystem.
 */
public class SharePointWebServer {

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}
}
