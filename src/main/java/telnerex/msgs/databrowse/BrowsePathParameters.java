package telnerex.msgs.databrowse;

/**
 * Message class BrowsePathParameters of the databrowse subsystem.
 */
public class BrowsePathParameters {
}
