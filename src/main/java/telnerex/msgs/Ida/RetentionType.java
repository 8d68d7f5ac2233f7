package telnerex.msgs.Ida;

/**
 * Message class RetentionType of the Ida subsystem.
 */
public class RetentionType {
}
