package telnerex.msgs.TMMsg;

/**
 * Message class JobOption of the TMMsg subsystem.
 */
public class JobOption {
}
