package telnerex.msgs.EVGui;

/**
 * Message class SharePointItem of the EVGui subsystem.
 */
public class SharePointItem {
}
