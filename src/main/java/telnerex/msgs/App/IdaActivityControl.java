package telnerex.msgs.App;

/**
 * Message class IdaActivityControl of the App subsystem.
 */
public class IdaActivityControl {
}
