package telnerex.msgs.EVGui;

/**
 * Message class RegistryTaskResp of the EVGui subsystem.
 */
public class RegistryTaskResp {
}
