package telnerex.msgs.App;

/**
 * Message class ClusterConfig of the App subsystem.
 */
public class ClusterConfig {
}
