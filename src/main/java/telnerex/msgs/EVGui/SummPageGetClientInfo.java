package telnerex.msgs.EVGui;

/**
 * Message class SummPageGetClientInfo of the EVGui subsystem.
 */
public class SummPageGetClientInfo {
}
