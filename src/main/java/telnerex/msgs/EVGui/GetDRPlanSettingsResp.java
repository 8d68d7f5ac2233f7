package telnerex.msgs.EVGui;

/**
 * Message class GetDRPlanSettingsResp of the EVGui subsystem.
 */
public class GetDRPlanSettingsResp {
}
