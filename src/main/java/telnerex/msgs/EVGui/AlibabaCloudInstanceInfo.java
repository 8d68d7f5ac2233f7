package telnerex.msgs.EVGui;

/**
 * Message class AlibabaCloudInstanceInfo of the EVGui subsystem.
 */
public class AlibabaCloudInstanceInfo {
}
