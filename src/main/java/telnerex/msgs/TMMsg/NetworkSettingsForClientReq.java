package telnerex.msgs.TMMsg;

/**
 * Message class NetworkSettingsForClientReq of the TMMsg subsystem.
 */
public class NetworkSettingsForClientReq {
}
