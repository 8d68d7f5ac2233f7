package telnerex.msgs.TMMsg;

/**
 * Message class SharePointMetaDataType of the TMMsg subsystem.
 */
public class SharePointMetaDataType {
}
