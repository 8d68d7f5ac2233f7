package telnerex.msgs.CvEntities;

/**
 * Message class LibraryEntity of the CvEntities subsystem.
 */
public class LibraryEntity {
}
