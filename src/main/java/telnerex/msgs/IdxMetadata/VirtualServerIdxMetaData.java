package telnerex.msgs.IdxMetadata;

/**
 * Message class VirtualServerIdxMetaData of the IdxMetadata subsystem.
 */
public class VirtualServerIdxMetaData {
}
