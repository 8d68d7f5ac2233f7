package telnerex.msgs.CvEntities;

/**
 * Message class SaveAsScript of the CvEntities subsystem.
 */
public class SaveAsScript {
}
