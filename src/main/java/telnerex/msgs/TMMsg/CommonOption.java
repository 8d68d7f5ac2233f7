package telnerex.msgs.TMMsg;

/**
 * Message class CommonOption of the TMMsg subsystem.
 */
public class CommonOption {
}
