package telnerex.msgs.databrowse;

/**
 * Message class itemType of the databrowse subsystem.
 */
public class itemType {
}
