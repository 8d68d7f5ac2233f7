package telnerex.msgs.CvEntities;

/**
 * Message class ConfigurationPolicyEntity of the CvEntities subsystem.
 */
public class ConfigurationPolicyEntity extends GenericEntity {
}
