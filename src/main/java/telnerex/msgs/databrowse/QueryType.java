package telnerex.msgs.databrowse;

/**
 * Message class QueryType of the databrowse subsystem.
 */
public class QueryType {
}
