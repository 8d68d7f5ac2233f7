package telnerex.msgs.EVGui;

/**
 * Message class AutoRefresh of the EVGui subsystem.
 */
public class AutoRefresh {
}
