package telnerex.msgs.CvEntities;

/**
 * Message class CommCellEntity of the CvEntities subsystem.
 */
public class CommCellEntity extends GenericEntity {
}
