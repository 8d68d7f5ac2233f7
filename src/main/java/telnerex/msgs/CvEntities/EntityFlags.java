package telnerex.msgs.CvEntities;

/**
 * Message class EntityFlags of the CvEntities subsystem.
 */
public class EntityFlags {
}
