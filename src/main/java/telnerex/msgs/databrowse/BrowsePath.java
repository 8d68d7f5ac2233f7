package telnerex.msgs.databrowse;

/**
 * Message class BrowsePath of the databrowse subsystem.
 */
public class BrowsePath {
}
