package telnerex.msgs.CvEntities;

/**
 * Message class SchedulePolicyEntity of the CvEntities subsystem.
 */
public class SchedulePolicyEntity {
}
