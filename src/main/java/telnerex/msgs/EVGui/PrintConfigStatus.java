package telnerex.msgs.EVGui;

/**
 * Message class PrintConfigStatus of the EVGui subsystem.
 */
public class PrintConfigStatus {
}
