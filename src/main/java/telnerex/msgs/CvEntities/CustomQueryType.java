package telnerex.msgs.CvEntities;

/**
 * Message class CustomQueryType of the CvEntities subsystem.
 */
public class CustomQueryType {
}
