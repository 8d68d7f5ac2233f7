package telnerex.msgs.GuiServer;

/**
 * Message class CredentialChange of the GuiServer subsystem.
 */
public class CredentialChange {
}
