package telnerex.msgs.App;

/**
 * Message class AgentProperties of the App subsystem.
 */
public class AgentProperties {
}
