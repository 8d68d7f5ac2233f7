package telnerex.msgs.App;

/**
 * Message class TimeZone of the App subsystem.
 */
public class TimeZone {
}
