package telnerex.msgs.databrowse;

/**
 * Message class BrowseSession of the databrowse subsystem.
 */
public class BrowseSession {
}
