package telnerex.msgs.CvEntities;

/**
 * Message class VMAllocationPolicyType of the CvEntities subsystem.
 */
public class VMAllocationPolicyType {
}
