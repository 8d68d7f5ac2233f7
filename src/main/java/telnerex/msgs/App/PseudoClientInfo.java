package telnerex.msgs.App;

/**
 * Message class PseudoClientInfo of the App subsystem.
 */
public class PseudoClientInfo {
}
