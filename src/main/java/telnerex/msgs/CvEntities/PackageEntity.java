package telnerex.msgs.CvEntities;

/**
 * Message class PackageEntity of the CvEntities subsystem.
 */
public class PackageEntity {
}
