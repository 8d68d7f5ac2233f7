package telnerex.msgs.CvEntities;

/**
 * Message class CVTimeZone of the CvEntities subsystem.
 */
public class CVTimeZone {
}
