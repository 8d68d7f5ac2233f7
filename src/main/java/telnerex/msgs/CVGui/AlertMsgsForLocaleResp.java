package telnerex.msgs.CVGui;

/**
 * Message class AlertMsgsForLocaleResp of the CVGui subsystem.
 */
public class AlertMsgsForLocaleResp {
}
