package telnerex.msgs.GuiServer;

/**
 * Message class DisconnectMsgReq of the GuiServer subsystem.
 */
public class DisconnectMsgReq {
}
