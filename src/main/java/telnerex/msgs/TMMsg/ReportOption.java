package telnerex.msgs.TMMsg;

/**
 * Message class ReportOption of the TMMsg subsystem.
 */
public class ReportOption {
}
