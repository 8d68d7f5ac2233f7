package telnerex.msgs.App;

/**
 * Message class FailoverScheduleDetails of the App subsystem.
 */
public class FailoverScheduleDetails {
}
