package telnerex.msgs.databrowse;

/**
 * Message class BrowseErrorCode of the databrowse subsystem.
 */
public class BrowseErrorCode {
}
