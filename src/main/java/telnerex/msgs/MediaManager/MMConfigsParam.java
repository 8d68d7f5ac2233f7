package telnerex.msgs.MediaManager;

/**
 * Message class MMConfigsParam of the MediaManager subsystem.
 */
public class MMConfigsParam {
}
