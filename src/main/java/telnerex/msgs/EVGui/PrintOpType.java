package telnerex.msgs.EVGui;

/**
 * Message class PrintOpType of the EVGui subsystem.
 */
public class PrintOpType {
}
