package telnerex.msgs.TMMsg;

/**
 * Message class OneTouchRestoreOptions of the TMMsg subsystem.
 */
public class OneTouchRestoreOptions {
}
