package telnerex.msgs.App;

/**
 * Message class NumberOfStreams of the App subsystem.
 */
public class NumberOfStreams {
}
