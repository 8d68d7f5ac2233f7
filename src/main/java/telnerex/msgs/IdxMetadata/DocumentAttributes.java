package telnerex.msgs.IdxMetadata;

/**
 * Message class DocumentAttributes of the IdxMetadata subsystem.
 */
public class DocumentAttributes {
}
