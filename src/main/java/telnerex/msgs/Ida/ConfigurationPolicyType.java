package telnerex.msgs.Ida;

/**
 * Message class ConfigurationPolicyType of the Ida subsystem.
 */
public class ConfigurationPolicyType {
}
