package telnerex.msgs.App;

/**
 * Message class ExternalGroup of the App subsystem.
 */
public class ExternalGroup {
}
