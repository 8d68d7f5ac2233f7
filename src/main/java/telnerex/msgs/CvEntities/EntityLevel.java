package telnerex.msgs.CvEntities;

/**
 * Message class EntityLevel of the CvEntities subsystem.
 */
public class EntityLevel {
}
