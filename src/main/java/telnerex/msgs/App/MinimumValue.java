package telnerex.msgs.App;

/**
 * Message class MinimumValue of the App subsystem.
 */
public class MinimumValue {
}
