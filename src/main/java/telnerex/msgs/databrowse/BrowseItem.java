package telnerex.msgs.databrowse;

/**
 * Message class BrowseItem of the databrowse subsystem.
 */
public class BrowseItem {
}
