package telnerex.msgs.GuiServer;

/**
 * Message class ModifyCredsResp of the GuiServer subsystem.
 */
public class ModifyCredsResp {
}
