package telnerex.msgs.databrowse;

/**
 * Message class FilteredBrowseField of the databrowse subsystem.
 */
public class FilteredBrowseField {
}
