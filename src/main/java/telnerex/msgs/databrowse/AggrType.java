package telnerex.msgs.databrowse;

/**
 * Message class AggrType of the databrowse subsystem.
 */
public class AggrType {
}
