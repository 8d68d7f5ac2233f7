package telnerex.msgs.IdxMetadata;

/**
 * Message class IndexingData of the IdxMetadata subsystem.
 */
public class IndexingData {
}
