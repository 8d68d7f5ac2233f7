package telnerex.msgs.App;

/**
 * Message class ClusterClientProperties of the App subsystem.
 */
public class ClusterClientProperties {

	/** Names of the properties, for binding. */
	public interface Fields {
	}
}
