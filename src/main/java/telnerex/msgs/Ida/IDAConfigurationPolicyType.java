package telnerex.msgs.Ida;

/**
 * Message class IDAConfigurationPolicyType of the Ida subsystem.
 */
public class IDAConfigurationPolicyType {
}
