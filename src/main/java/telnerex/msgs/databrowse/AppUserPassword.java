package telnerex.msgs.databrowse;

/**
 * Message class AppUserPassword of the databrowse subsystem.
 */
public class AppUserPassword {
}
