package telnerex.msgs.CvEntities;

/**
 * Message class IDAEntity of the CvEntities subsystem.
 */
public class IDAEntity extends GenericEntity {
}
