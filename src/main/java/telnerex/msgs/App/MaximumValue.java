package telnerex.msgs.App;

/**
 * Message class MaximumValue of the App subsystem.
 */
public class MaximumValue {
}
