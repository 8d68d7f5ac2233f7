package telnerex.msgs.databrowse;

/**
 * Message class BrowseResponseType of the databrowse subsystem.
 */
public class BrowseResponseType {
}
