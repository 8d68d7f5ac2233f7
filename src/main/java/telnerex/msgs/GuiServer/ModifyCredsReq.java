package telnerex.msgs.GuiServer;

/**
 * Message class ModifyCredsReq of the GuiServer subsystem.
 */
public class ModifyCredsReq {
}
