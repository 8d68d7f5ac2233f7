package telnerex.msgs.Api;

/**
 * Message class TopologyRelevantCGProps of the Api subsystem.
 */
public class TopologyRelevantCGProps {
}
