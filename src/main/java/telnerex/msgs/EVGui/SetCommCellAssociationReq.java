package telnerex.msgs.EVGui;

/**
 * Message class SetCommCellAssociationReq of the EVGui subsystem.
 */
public class SetCommCellAssociationReq {
}
