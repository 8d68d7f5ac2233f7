package telnerex.msgs.databrowse;

/**
 * Message class BrowseOperation of the databrowse subsystem.
 */
public class BrowseOperation {
}
