package telnerex.msgs.CvEntities;

/**
 * Message class StoragePolicyEntity of the CvEntities subsystem.
 */
public class StoragePolicyEntity extends GenericEntity {
}
