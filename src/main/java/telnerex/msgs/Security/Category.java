package telnerex.msgs.Security;

/**
 * Message class Category of the Security subsystem.
 */
public class Category {
}
