package telnerex.msgs.CvEntities;

/**
 * Message class GenericEntity of the CvEntities subsystem.
 */
public class GenericEntity {
}
