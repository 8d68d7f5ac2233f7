package telnerex.msgs.EVGui;

/**
 * Message class VMBrowseReqType of the EVGui subsystem.
 */
public class VMBrowseReqType {
}
