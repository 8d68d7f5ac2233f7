package telnerex.msgs.GuiServer;

/**
 * Message class CredsUserPassword of the GuiServer subsystem.
 */
public class CredsUserPassword {
}
