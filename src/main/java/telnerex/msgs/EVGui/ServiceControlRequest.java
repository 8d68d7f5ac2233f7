package telnerex.msgs.EVGui;

/**
 * Message class ServiceControlRequest of the EVGui subsystem.
 */
public class ServiceControlRequest {
}
