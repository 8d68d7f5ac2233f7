package telnerex.msgs.EVGui;

/**
 * Message class MMSMAssocType of the EVGui subsystem.
 */
public class MMSMAssocType {
}
