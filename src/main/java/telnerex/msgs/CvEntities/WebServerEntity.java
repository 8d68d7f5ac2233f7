package telnerex.msgs.CvEntities;

/**
 * Message class WebServerEntity of the CvEntities subsystem.
 */
public class WebServerEntity {
}
