package telnerex.msgs.EVGui;

/**
 * Message class ArrayVolume of the EVGui subsystem.
 */
public class ArrayVolume {
}
