package telnerex.msgs.EVGui;

/**
 * Message class GetDRPlanSettingsReq of the EVGui subsystem.
 */
public class GetDRPlanSettingsReq {
}
