package telnerex.msgs.EVGui;

/**
 * Message class PushFirewallResp of the EVGui subsystem.
 */
public class PushFirewallResp {
}
