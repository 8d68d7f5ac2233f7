package telnerex.msgs.CvEntities;

/**
 * Message class AgentTypeEntity of the CvEntities subsystem.
 */
public class AgentTypeEntity {
}
