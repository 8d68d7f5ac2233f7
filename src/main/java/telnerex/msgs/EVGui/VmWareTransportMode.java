package telnerex.msgs.EVGui;

/**
 * Message class VmWareTransportMode of the EVGui subsystem.
 */
public class VmWareTransportMode {
}
