package telnerex.msgs.databrowse;

/**
 * Message class DataOperator of the databrowse subsystem.
 */
public class DataOperator {
}
