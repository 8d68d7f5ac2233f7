package telnerex.msgs.databrowse;

/**
 * Message class Criteria of the databrowse subsystem.
 */
public class Criteria {
}
