package telnerex.msgs.EVGui;

/**
 * Message class RestoreOption of the EVGui subsystem.
 */
public class RestoreOption {
}
