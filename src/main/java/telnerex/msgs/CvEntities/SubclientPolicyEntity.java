package telnerex.msgs.CvEntities;

/**
 * Message class SubclientPolicyEntity of the CvEntities subsystem.
 */
public class SubclientPolicyEntity extends GenericEntity {
}
