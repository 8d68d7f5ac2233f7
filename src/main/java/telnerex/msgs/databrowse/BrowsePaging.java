package telnerex.msgs.databrowse;

/**
 * Message class BrowsePaging of the databrowse subsystem.
 */
public class BrowsePaging {
}
