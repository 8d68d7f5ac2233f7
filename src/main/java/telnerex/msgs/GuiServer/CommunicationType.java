package telnerex.msgs.GuiServer;

/**
 * Message class CommunicationType of the GuiServer subsystem.
 */
public class CommunicationType {
}
