package telnerex.msgs.databrowse;

/**
 * Message class FilteredBrowseRelativeTimeRangeType of the databrowse subsystem.
 */
public class FilteredBrowseRelativeTimeRangeType {
}
