package telnerex.msgs.EVGui;

/**
 * Message class ReportSettingResp of the EVGui subsystem.
 */
public class ReportSettingResp {
}
