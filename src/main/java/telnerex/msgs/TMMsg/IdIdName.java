package telnerex.msgs.TMMsg;

/**
 * Message class IdIdName of the TMMsg subsystem.
 */
public class IdIdName {
}
