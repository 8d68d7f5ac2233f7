package telnerex.msgs.Ida;

/**
 * Message class VMAllocationPolicy of the Ida subsystem.
 */
public class VMAllocationPolicy {
}
