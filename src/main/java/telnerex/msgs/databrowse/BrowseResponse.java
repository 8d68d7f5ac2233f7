package telnerex.msgs.databrowse;

/**
 * Message class BrowseResponse of the databrowse subsystem.
 */
public class BrowseResponse {
}
