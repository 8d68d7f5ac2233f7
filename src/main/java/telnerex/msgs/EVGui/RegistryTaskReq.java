package telnerex.msgs.EVGui;

/**
 * Message class RegistryTaskReq of the EVGui subsystem.
 */
public class RegistryTaskReq {
}
