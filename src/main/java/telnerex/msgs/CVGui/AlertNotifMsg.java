package telnerex.msgs.CVGui;

/**
 * Message class AlertNotifMsg of the CVGui subsystem.
 */
public class AlertNotifMsg {
}
