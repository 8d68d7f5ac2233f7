package telnerex.msgs.Ida;

/**
 * Message class DocumentumInstanceProperties of the Ida subsystem.
 */
public class DocumentumInstanceProperties {
}
