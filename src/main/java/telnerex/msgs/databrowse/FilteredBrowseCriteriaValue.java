package telnerex.msgs.databrowse;

/**
 * Message class FilteredBrowseCriteriaValue of the databrowse subsystem.
 */
public class FilteredBrowseCriteriaValue {
}
