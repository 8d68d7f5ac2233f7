package telnerex.msgs.CvEntities;

/**
 * Message class IDAGroupEntity of the CvEntities subsystem.
 */
public class IDAGroupEntity {
}
