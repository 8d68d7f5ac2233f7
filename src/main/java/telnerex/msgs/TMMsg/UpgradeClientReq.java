package telnerex.msgs.TMMsg;

/**
 * Message class UpgradeClientReq of the TMMsg subsystem.
 */
public class UpgradeClientReq {
}
