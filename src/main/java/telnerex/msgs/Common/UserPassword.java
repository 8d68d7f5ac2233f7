package telnerex.msgs.Common;

/**
 * Message class UserPassword of the Common subsystem.
 */
public class UserPassword {
}
