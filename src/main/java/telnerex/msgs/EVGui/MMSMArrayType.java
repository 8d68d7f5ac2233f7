package telnerex.msgs.EVGui;

/**
 * Message class MMSMArrayType of the EVGui subsystem.
 */
public class MMSMArrayType {
}
