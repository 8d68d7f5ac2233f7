package telnerex.msgs.databrowse;

/**
 * Message class BrowseAdvancedData of the databrowse subsystem.
 */
public class BrowseAdvancedData {
}
