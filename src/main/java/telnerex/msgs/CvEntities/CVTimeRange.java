package telnerex.msgs.CvEntities;

/**
 * Message class CVTimeRange of the CvEntities subsystem.
 */
public class CVTimeRange {
}
