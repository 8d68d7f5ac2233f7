package telnerex.msgs.GuiServer;

/**
 * Message class CommunicationMessage of the GuiServer subsystem.
 */
public class CommunicationMessage {
}
