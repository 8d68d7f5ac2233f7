package telnerex.msgs.App;

/**
 * Message class VMWareVendor of the App subsystem.
 */
public class VMWareVendor {

	/** Names of the properties, for binding. */
	public interface Fields {
	}
}
