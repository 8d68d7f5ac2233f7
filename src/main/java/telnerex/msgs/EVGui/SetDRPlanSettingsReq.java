package telnerex.msgs.EVGui;

/**
 * Message class SetDRPlanSettingsReq of the EVGui subsystem.
 */
public class SetDRPlanSettingsReq {
}
