package telnerex.msgs.EVGui;

/**
 * Message class PushFirewallReq of the EVGui subsystem.
 */
public class PushFirewallReq {
}
