package telnerex.msgs.CvEntities;

/**
 * Message class SmartFolderEntity of the CvEntities subsystem.
 */
public class SmartFolderEntity {
}
