package telnerex.msgs.CvEntities;

/**
 * Message class ExternalGroupEntity of the CvEntities subsystem.
 */
public class ExternalGroupEntity {
}
