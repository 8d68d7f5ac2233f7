package telnerex.msgs.EVGui;

/**
 * Message class CancelGuiOperationReq of the EVGui subsystem.
 */
public class CancelGuiOperationReq {
}
