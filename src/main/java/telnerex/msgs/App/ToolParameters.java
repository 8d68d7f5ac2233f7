package telnerex.msgs.App;

/**
 * Message class ToolParameters of the App subsystem.
 */
public class ToolParameters {
}
