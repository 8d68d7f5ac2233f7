package telnerex.msgs.TMMsg;

/**
 * Message class DocumentumSourcePath of the TMMsg subsystem.
 */
public class DocumentumSourcePath {
}
