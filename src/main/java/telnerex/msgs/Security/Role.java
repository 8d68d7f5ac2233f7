package telnerex.msgs.Security;

/**
 * Message class Role of the Security subsystem.
 */
public class Role {
}
