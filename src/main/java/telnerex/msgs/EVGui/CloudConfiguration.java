package telnerex.msgs.EVGui;

/**
 * Message class CloudConfiguration of the EVGui subsystem.
 */
public class CloudConfiguration {
}
