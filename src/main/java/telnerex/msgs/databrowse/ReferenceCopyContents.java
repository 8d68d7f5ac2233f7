package telnerex.msgs.databrowse;

/**
 * Message class ReferenceCopyContents of the databrowse subsystem.
 */
public class ReferenceCopyContents {
}
