package telnerex.msgs.App;

/**
 * Message class Node of the App subsystem.
 */
public class Node {
}
