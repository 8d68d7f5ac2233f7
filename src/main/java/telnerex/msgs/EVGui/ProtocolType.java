package telnerex.msgs.EVGui;

/**
 * Message class ProtocolType of the EVGui subsystem.
 */
public class ProtocolType {
}
