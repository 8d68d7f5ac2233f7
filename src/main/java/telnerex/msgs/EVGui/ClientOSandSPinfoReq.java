package telnerex.msgs.EVGui;

/**
 * Message class ClientOSandSPinfoReq of the EVGui subsystem.
 */
public class ClientOSandSPinfoReq {
}
