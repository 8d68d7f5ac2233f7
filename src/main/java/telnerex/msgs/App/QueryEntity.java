package telnerex.msgs.App;

/**
 * Message class QueryEntity of the App subsystem.
 */
public class QueryEntity {
}
