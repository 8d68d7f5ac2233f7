package telnerex.msgs.BlockReplication;

/**
 * Message class SetBLRRecoveryOptionsXMLReq of the BlockReplication subsystem.
 */
public class SetBLRRecoveryOptionsXMLReq {
}
