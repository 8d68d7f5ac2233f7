package telnerex.msgs.EVGui;

/**
 * Message class DRPlanSettings of the EVGui subsystem.
 */
public class DRPlanSettings {
}
