package telnerex.msgs.EVGui;

/**
 * Message class IdName of the EVGui subsystem.
 */
public class IdName {
}
