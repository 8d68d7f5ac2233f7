package telnerex.msgs.TMMsg;

/**
 * Message class AppGroupSelection of the TMMsg subsystem.
 */
public class AppGroupSelection {
}
