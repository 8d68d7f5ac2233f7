package telnerex.msgs.CvEntities;

/**
 * Message class CredentialEntity of the CvEntities subsystem.
 */
public class CredentialEntity {
}
