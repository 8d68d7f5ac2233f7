package telnerex.msgs.BlockReplication;

/**
 * Message class BLRRecoveryOptions of the BlockReplication subsystem.
 */
public class BLRRecoveryOptions {
}
