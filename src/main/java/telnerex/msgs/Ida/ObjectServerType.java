package telnerex.msgs.Ida;

/**
 * Message class ObjectServerType of the Ida subsystem.
 */
public class ObjectServerType {
}
