package telnerex.msgs.databrowse;

/**
 * Message class ApplicationMining of the databrowse subsystem.
 */
public class ApplicationMining {
}
