package telnerex.msgs.databrowse;

/**
 * Message class LogicalOperator of the databrowse subsystem.
 */
public class LogicalOperator {
}
