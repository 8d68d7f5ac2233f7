package telnerex.msgs.databrowse;

/**
 * Message class BrowseTimeRange of the databrowse subsystem.
 */
public class BrowseTimeRange {
}
