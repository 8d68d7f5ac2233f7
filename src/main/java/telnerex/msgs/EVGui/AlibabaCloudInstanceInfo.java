package telnerex.msgs.EVGui;

/**
 * Message class AlibabaCloudInstanceInfo of the EVGui subsystem.
 */
public class AlibabaCloudInstanceInfo {
	/** Marker for the panels that bind to this message's fields. */
	public interface Fields {
	}
}
