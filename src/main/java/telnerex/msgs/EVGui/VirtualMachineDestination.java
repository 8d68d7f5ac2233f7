package telnerex.msgs.EVGui;

/**
 * Message class VirtualMachineDestination of the EVGui subsystem.
 */
public class VirtualMachineDestination {
}
