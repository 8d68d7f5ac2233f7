package telnerex.msgs.databrowse;

/**
 * Message class BrowseMode of the databrowse subsystem.
 */
public class BrowseMode {
}
