package telnerex.msgs.CvEntities;

/**
 * Message class Credentials of the CvEntities subsystem.
 */
public class Credentials {
}
