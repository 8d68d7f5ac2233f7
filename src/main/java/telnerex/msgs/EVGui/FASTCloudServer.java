package telnerex.msgs.EVGui;

/**
 * Message class FASTCloudServer of the EVGui subsystem.
 */
public class FASTCloudServer {
}
