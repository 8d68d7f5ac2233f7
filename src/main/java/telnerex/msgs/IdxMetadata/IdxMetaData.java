package telnerex.msgs.IdxMetadata;

/**
 * Message class IdxMetaData of the IdxMetadata subsystem.
 */
public class IdxMetaData {
}
