package telnerex.msgs.GuiServer;

/**
 * Message class CredsInfo of the GuiServer subsystem.
 */
public class CredsInfo {
}
