package telnerex.msgs.TMMsg;

/**
 * Message class RptFtpDetails of the TMMsg subsystem.
 */
public class RptFtpDetails {
}
