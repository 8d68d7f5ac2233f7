package telnerex.msgs.ResponseFile;

/**
 * Message class Platform of the ResponseFile subsystem.
 */
public class Platform {
}
