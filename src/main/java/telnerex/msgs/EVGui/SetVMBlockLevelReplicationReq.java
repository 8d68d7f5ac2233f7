package telnerex.msgs.EVGui;

/**
 * Message class SetVMBlockLevelReplicationReq of the EVGui subsystem.
 */
public class SetVMBlockLevelReplicationReq {
}
