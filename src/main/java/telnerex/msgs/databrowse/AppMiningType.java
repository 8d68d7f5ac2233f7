package telnerex.msgs.databrowse;

/**
 * Message class AppMiningType of the databrowse subsystem.
 */
public class AppMiningType {
}
