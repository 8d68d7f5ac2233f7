package telnerex.msgs.CvEntities;

/**
 * Message class InstanceEntity of the CvEntities subsystem.
 */
public class InstanceEntity extends GenericEntity {
}
