package telnerex.msgs.databrowse;

/**
 * Message class BrowseProgress of the databrowse subsystem.
 */
public class BrowseProgress {
}
