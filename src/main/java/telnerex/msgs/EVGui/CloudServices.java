package telnerex.msgs.EVGui;

/**
 * Message class CloudServices of the EVGui subsystem.
 */
public class CloudServices {
}
