package telnerex.msgs.MediaManager;

/**
 * Message class MMConfigsParamReq of the MediaManager subsystem.
 */
public class MMConfigsParamReq {
}
