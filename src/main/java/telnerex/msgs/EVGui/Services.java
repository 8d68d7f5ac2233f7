package telnerex.msgs.EVGui;

/**
 * Message class Services of the EVGui subsystem.
 */
public class Services {
}
