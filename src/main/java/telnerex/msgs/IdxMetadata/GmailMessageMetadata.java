package telnerex.msgs.IdxMetadata;

/**
 * Message class GmailMessageMetadata of the IdxMetadata subsystem.
 */
public class GmailMessageMetadata {
}
