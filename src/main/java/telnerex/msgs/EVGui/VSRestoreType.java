package telnerex.msgs.EVGui;

/**
 * Message class VSRestoreType of the EVGui subsystem.
 */
public class VSRestoreType {
}
