package telnerex.msgs.databrowse;

/**
 * Message class BrowseRequest of the databrowse subsystem.
 */
public class BrowseRequest {
}
