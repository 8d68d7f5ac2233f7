package telnerex.msgs.CvEntities;

/**
 * Message class EntityType of the CvEntities subsystem.
 */
public class EntityType {
}
