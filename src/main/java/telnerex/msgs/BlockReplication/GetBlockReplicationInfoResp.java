package telnerex.msgs.BlockReplication;

/**
 * Message class GetBlockReplicationInfoResp of the BlockReplication subsystem.
 */
public class GetBlockReplicationInfoResp {
}
