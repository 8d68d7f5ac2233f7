package telnerex.msgs.databrowse;

/**
 * Message class AggregateResult of the databrowse subsystem.
 */
public class AggregateResult {
}
