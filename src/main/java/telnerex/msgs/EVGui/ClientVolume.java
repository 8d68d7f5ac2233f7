package telnerex.msgs.EVGui;

/**
 * Message class ClientVolume of the EVGui subsystem.
 */
public class ClientVolume {
}
