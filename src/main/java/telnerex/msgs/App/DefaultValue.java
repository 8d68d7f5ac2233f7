package telnerex.msgs.App;

/**
 * Message class DefaultValue of the App subsystem.
 */
public class DefaultValue {
}
