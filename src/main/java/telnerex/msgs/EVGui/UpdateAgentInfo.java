package telnerex.msgs.EVGui;

/**
 * Message class UpdateAgentInfo of the EVGui subsystem.
 */
public class UpdateAgentInfo {
}
