package telnerex.msgs.EVGui;

/**
 * Message class ClientOSandSPinfoResp of the EVGui subsystem.
 */
public class ClientOSandSPinfoResp {
}
