package telnerex.msgs.TMMsg;

/**
 * Message class Task of the TMMsg subsystem.
 */
public class Task {
}
