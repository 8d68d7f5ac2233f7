package telnerex.msgs.EVGui;

/**
 * Message class ccpClientObject of the EVGui subsystem.
 */
public class ccpClientObject {
}
