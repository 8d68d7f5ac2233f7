package telnerex.msgs.Ida;

/**
 * Message class UserMailBoxInfo of the Ida subsystem.
 */
public class UserMailBoxInfo {
}
