package telnerex.msgs.databrowse;

/**
 * Message class FilterType of the databrowse subsystem.
 */
public class FilterType {
}
