package telnerex.msgs.App;

/**
 * Message class IsSCOMConfigured of the App subsystem.
 */
public class IsSCOMConfigured {
}
