package telnerex.msgs.databrowse;

/**
 * Message class BrowseData of the databrowse subsystem.
 */
public class BrowseData {
}
