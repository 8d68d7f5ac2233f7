package telnerex.msgs.EVGui;

/**
 * Message class BrowseRecoveryOptions of the EVGui subsystem.
 */
public class BrowseRecoveryOptions {
}
