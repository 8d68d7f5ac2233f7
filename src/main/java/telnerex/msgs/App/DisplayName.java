package telnerex.msgs.App;

/**
 * Message class DisplayName of the App subsystem.
 */
public class DisplayName {
}
