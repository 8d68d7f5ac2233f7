package telnerex.msgs.TMMsg;

/**
 * Message class AppTypes of the TMMsg subsystem.
 */
public class AppTypes {
}
