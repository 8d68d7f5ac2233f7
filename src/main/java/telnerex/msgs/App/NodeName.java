package telnerex.msgs.App;

/**
 * Message class NodeName of the App subsystem.
 */
public class NodeName {
}
