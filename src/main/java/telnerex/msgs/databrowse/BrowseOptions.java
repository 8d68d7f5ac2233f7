package telnerex.msgs.databrowse;

/**
 * Message class BrowseOptions of the databrowse subsystem.
 */
public class BrowseOptions {
}
