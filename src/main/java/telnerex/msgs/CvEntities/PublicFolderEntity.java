package telnerex.msgs.CvEntities;

/**
 * Message class PublicFolderEntity of the CvEntities subsystem.
 */
public class PublicFolderEntity {
}
