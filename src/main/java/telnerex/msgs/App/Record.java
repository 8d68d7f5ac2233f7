package telnerex.msgs.App;

/**
 * Message class Record of the App subsystem.
 */
public class Record {
}
