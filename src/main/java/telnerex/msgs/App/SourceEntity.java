package telnerex.msgs.App;

/**
 * Message class SourceEntity of the App subsystem.
 */
public class SourceEntity {
}
