package telnerex.msgs.EVGui;

/**
 * Message class ReportSettingReq of the EVGui subsystem.
 */
public class ReportSettingReq {
}
