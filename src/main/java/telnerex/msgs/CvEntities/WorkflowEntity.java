package telnerex.msgs.CvEntities;

/**
 * Message class WorkflowEntity of the CvEntities subsystem.
 */
public class WorkflowEntity extends GenericEntity {
}
