package telnerex.msgs.CvEntities;

/**
 * Message class ComponentEntity of the CvEntities subsystem.
 */
public class ComponentEntity {
}
