package telnerex.msgs.CvEntities;

/**
 * Message class MediaAgentEntity of the CvEntities subsystem.
 */
public class MediaAgentEntity extends GenericEntity {
}
