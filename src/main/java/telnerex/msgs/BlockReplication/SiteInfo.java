package telnerex.msgs.BlockReplication;

/**
 * Message class SiteInfo of the BlockReplication subsystem.
 */
public class SiteInfo {
}
