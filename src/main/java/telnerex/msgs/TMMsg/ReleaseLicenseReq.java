package telnerex.msgs.TMMsg;

/**
 * Message class ReleaseLicenseReq of the TMMsg subsystem.
 */
public class ReleaseLicenseReq {
}
