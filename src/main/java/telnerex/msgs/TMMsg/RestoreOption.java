package telnerex.msgs.TMMsg;

/**
 * Message class RestoreOption of the TMMsg subsystem.
 */
public class RestoreOption {
}
