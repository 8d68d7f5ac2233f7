package telnerex.msgs.EVGui;

/**
 * Message class utf8IdName of the EVGui subsystem.
 */
public class utf8IdName {
}
