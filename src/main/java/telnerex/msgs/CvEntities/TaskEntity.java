package telnerex.msgs.CvEntities;

/**
 * Message class TaskEntity of the CvEntities subsystem.
 */
public class TaskEntity {
}
