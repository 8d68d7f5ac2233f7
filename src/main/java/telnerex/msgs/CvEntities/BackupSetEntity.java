package telnerex.msgs.CvEntities;

/**
 * Message class BackupSetEntity of the CvEntities subsystem.
 */
public class BackupSetEntity extends GenericEntity {
}
