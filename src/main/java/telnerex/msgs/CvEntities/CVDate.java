package telnerex.msgs.CvEntities;

/**
 * Message class CVDate of the CvEntities subsystem.
 */
public class CVDate {
}
