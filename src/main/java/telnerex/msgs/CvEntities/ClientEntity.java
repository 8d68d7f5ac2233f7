package telnerex.msgs.CvEntities;

/**
 * Message class ClientEntity of the CvEntities subsystem.
 */
public class ClientEntity {
}
