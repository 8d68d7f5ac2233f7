package telnerex.msgs.databrowse;

/**
 * Message class FilterTypeForImportance of the databrowse subsystem.
 */
public class FilterTypeForImportance {
}
