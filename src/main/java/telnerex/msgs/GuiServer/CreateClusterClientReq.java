package telnerex.msgs.GuiServer;

/**
 * Message class CreateClusterClientReq of the GuiServer subsystem.
 */
public class CreateClusterClientReq {
}
