package telnerex.msgs.App;

/**
 * Message class Topology of the App subsystem.
 */
public class Topology {
}
