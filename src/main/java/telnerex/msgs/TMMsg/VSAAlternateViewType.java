package telnerex.msgs.TMMsg;

/**
 * Message class VSAAlternateViewType of the TMMsg subsystem.
 */
public class VSAAlternateViewType {
}
