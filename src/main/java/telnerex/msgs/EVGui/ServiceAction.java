package telnerex.msgs.EVGui;

/**
 * Message class ServiceAction of the EVGui subsystem.
 */
public class ServiceAction {
}
