package telnerex.msgs.App;

/**
 * Message class TopologyEntity of the App subsystem.
 */
public class TopologyEntity {
}
