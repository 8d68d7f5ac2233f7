package telnerex.msgs.App;

/**
 * Message class SenderInfo of the App subsystem.
 */
public class SenderInfo {
}
