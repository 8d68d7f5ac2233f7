package telnerex.msgs.databrowse;

/**
 * Message class BrowseError of the databrowse subsystem.
 */
public class BrowseError {
}
