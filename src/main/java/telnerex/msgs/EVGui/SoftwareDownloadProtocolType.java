package telnerex.msgs.EVGui;

/**
 * Message class SoftwareDownloadProtocolType of the EVGui subsystem.
 */
public class SoftwareDownloadProtocolType {
}
