package telnerex.msgs.databrowse;

/**
 * Message class Query of the databrowse subsystem.
 */
public class Query {
}
