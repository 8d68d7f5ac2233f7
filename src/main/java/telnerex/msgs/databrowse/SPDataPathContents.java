package telnerex.msgs.databrowse;

/**
 * Message class SPDataPathContents of the databrowse subsystem.
 */
public class SPDataPathContents {
}
