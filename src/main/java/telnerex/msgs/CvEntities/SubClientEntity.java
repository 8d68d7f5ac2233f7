package telnerex.msgs.CvEntities;

/**
 * Message class SubClientEntity of the CvEntities subsystem.
 */
public class SubClientEntity extends GenericEntity {
}
