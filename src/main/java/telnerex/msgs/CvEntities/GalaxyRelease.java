package telnerex.msgs.CvEntities;

/**
 * Message class GalaxyRelease of the CvEntities subsystem.
 */
public class GalaxyRelease {
}
