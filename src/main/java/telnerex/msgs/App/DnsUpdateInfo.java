package telnerex.msgs.App;

/**
 * Message class DnsUpdateInfo of the App subsystem.
 */
public class DnsUpdateInfo {
}
