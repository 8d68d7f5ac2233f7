package telnerex.msgs.TMMsg;

/**
 * Message class PolicyType of the TMMsg subsystem.
 */
public class PolicyType {
}
