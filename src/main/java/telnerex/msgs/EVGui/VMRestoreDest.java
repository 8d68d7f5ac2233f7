package telnerex.msgs.EVGui;

/**
 * Message class VMRestoreDest of the EVGui subsystem.
 */
public class VMRestoreDest {
}
