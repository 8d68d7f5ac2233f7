package telnerex.msgs.CvEntities;

/**
 * Message class ClientGroupEntity of the CvEntities subsystem.
 */
public class ClientGroupEntity extends GenericEntity {
}
