package telnerex.msgs.CvEntities;

/**
 * Message class KeyManagementServerEntity of the CvEntities subsystem.
 */
public class KeyManagementServerEntity {
}
